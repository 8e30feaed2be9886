/*
 * Declares an empty public class that holds no state and defines no behaviour.
 */
package com.example.haritimageotag;

public class LocationTrack {
}
