/*
 * Declares an empty public class without fields, constructors or methods.
 */
package com.example.haritimageotag;

public class MasterUdhyanLandType {
}
