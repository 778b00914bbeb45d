/*
 * Starts a video download by handing the URL to Android's DownloadManager. The system service
 * saves the file under the given file name in the public Downloads folder and shows a
 * notification. Before queuing the download, it derives a scheme-plus-host base URL from the video
 * URL and passes it to the shared Retrofit client.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo.network;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.prisarel.storeapp.fulfilment.order.listing.previewvideo.DownloadVideoModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import okhttp3.ResponseBody;

public class DownloadVideoInteractor extends AbstractHTTPInteractor<ResponseBody, DownloadVideoModuleArguments> {

    public DownloadVideoInteractor(DownloadVideoModuleArguments param) {
        super(param);
    }

    @Override
    protected ResponseBody process(DownloadVideoModuleArguments param) throws InteractionException {

        // Base URL is scheme plus host, taken from the video URL
        String[] split = param.getVideoUrl().split("//");
        String[] url = split[1].split("/", 2);
        DownloadVideoRetrofitClient client = DownloadVideoRetrofitClient.getClient(split[0]+"//"+url[0]+'/');
        client.downloadVideo(param.getVideoUrl());

        // Notification visibility is set twice and the later call wins, so the notification stays
        // after completion; metered and roaming networks are both allowed.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(param.getVideoUrl()))
                .setTitle(param.getVideoFileName())
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, param.getVideoFileName())
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager downloadManager = (DownloadManager) CoreLib.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

        return result;
    }
}
