/*
 * Singleton that saves a remote file by queuing one request per call on the system
 * DownloadManager. The transfer runs in the system service, so addDownloadTask returns right after
 * enqueue, and the returned download id is not kept.
 */
package com.lc.huozhishop.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads files (images to save) through the system DownloadManager into the public
 * Pictures folder, with a notification and a media scan when done.
 */
public class MyDownloadManager {

    private static MyDownloadManager instance;

    private MyDownloadManager() {
    }

    /**
     * Creates the single instance lazily; the method is synchronized on the class, so concurrent
     * first calls share one object.
     */
    public static synchronized MyDownloadManager getInstance() {
        if (instance == null) {
            instance = new MyDownloadManager();
        }
        return instance;
    }

    public void addDownloadTask(String url) {
        Uri uri = Uri.parse(url);
        // The file name is the URL's last path segment, so a path ending in /img/photo.png is
        // saved as photo.png; the query string is not part of it.
        String fileName = uri.getLastPathSegment();
        if (fileName == null) {
            // A URL with no path segment gets a name built from the current time with a .jpg
            // extension, whatever the content type.
            fileName = System.currentTimeMillis() + ".jpg";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
        request.allowScanningByMediaScanner();
        DownloadManager manager = (DownloadManager) RootUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
