package com.lansalor.digitalia;

import com.lansalor.digitalia.media.Station;

/**
 * The stream servers the user can choose from. The addresses are placeholders.
 */
public class StationList {

    public static final Station[] stations = {
            new Station("Main stream", "http://stream.example.com/main.mp3"),
            new Station("Backup stream", "http://backup.example.com/main.mp3"),
            new Station("Low bandwidth", "http://stream.example.com/low.mp3")
    };
}
