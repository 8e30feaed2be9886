/*
 * Declares an empty public class; it carries no data or logic.
 */
package com.example.haritimageotag;

public class MasterSinchai {
}
