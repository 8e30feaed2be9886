/*
 * Declares an empty public class with no members of its own.
 */
package com.example.haritimageotag;

public class MasterWorkType {
}
