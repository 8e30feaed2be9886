package com.example.haritimageotag;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that a saved entry and the up arrow lead to. */
public class Dashboard2023Activity extends AppCompatActivity {
}
