/*
 * Declares an empty public class holding nothing and doing nothing.
 */
package com.example.haritimageotag;

public class MasterUdhyanType {
}
