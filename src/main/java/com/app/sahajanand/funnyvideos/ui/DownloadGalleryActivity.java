/*
 * Lists every entry of the downloads folder in name order. It passes full paths and bare names to
 * DownloadGalleryAdapter as two parallel lists, where index i of each list describes the same
 * file. The lists are built once in onCreate, so later changes to the folder show only when the
 * screen is created again.
 */
package com.app.sahajanand.funnyvideos.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.app.sahajanand.funnyvideos.adapter.DownloadGalleryAdapter;
import com.app.sahajanand.funnyvideos.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the files of the downloads folder in name order.
 */
public class DownloadGalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder is missing or can't be read; the lists then stay
        // empty and the screen has no rows.
        File[] files = Utils.downloadDir(this).listFiles();
        if (files != null) {
            // File compares by pathname, and every entry shares the folder, so this orders by file
            // name: "a.mp4" comes before "b.mp4" whatever order they were written in.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
                names.add(file.getName());
            }
        }

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DownloadGalleryAdapter(this, paths, names));
        setContentView(recyclerView);
    }
}
