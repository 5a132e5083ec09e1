package com.app.sahajanand.funnyvideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sahajanand.funnyvideos.R;
import com.app.sahajanand.funnyvideos.model.Data;
import com.app.sahajanand.funnyvideos.ui.VideoPlayerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists downloaded videos from two parallel lists. Row i reads index i in both, so the lists must
 * stay the same length and in the same order. Each instance starts loading one AdMob and one
 * Facebook interstitial as soon as it is built.
 */
public class DownloadGalleryAdapter extends RecyclerView.Adapter<DownloadGalleryAdapter.MyViewHolder> {

    InterstitialAd interstitialFbAd;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Context mContext;
    private ArrayList<String> FilePathStrings;
    private ArrayList<String> FileNameStrings;

    /**
     * The first argument is stored in FilePathStrings, which thumbnails, sharing and deletion read
     * as a file path. The second is stored in FileNameStrings, which is shown as the row label and
     * passed to the player.
     */
    public DownloadGalleryAdapter(Context context, ArrayList<String> FilePathStrings,
                                  ArrayList<String> FileNameStrings) {
        mContext = context;
        this.FilePathStrings = FilePathStrings;
        this.FileNameStrings = FileNameStrings;

        showAdmobfs();
        fbFs();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_download,
                parent, false);
        return new MyViewHolder(view);
    }

    private void showAdmobfs() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.admob_instertial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a fresh one is requested once it
                // closes.
                NewAdmobintrequest();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load starts a new request right away.
                NewAdmobintrequest();
            }

        });
    }

    private void fbFs() {
        interstitialFbAd = new InterstitialAd(mContext, mContext.getString(R.string.fb_interstitial_id));
        interstitialFbAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("Constraints", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("Constraints", "Interstitial ad dismissed.");
                NewFbintrequest();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                NewFbintrequest();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                Log.d("Constraints", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("Constraints", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("Constraints", "Interstitial ad impression logged!");
            }

        });
        interstitialFbAd.loadAd();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Log.e("image", " here" + position);
        // Holders are recycled, so visibility and the progress bar are reset on every bind.
        holder.mImageParent.setVisibility(View.VISIBLE);
        holder.tv_name.setText(FileNameStrings.get(position));

        // createVideoThumbnail returns null when the file cannot be decoded. That leaves the image
        // empty instead of showing a recycled row's old thumbnail.
        holder.mPhotoImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(FilePathStrings.get(position), MediaStore.Video.Thumbnails.MINI_KIND));
        holder.mProgress.setVisibility(View.GONE);

        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri fileUri = Uri.parse("file://" + new File(FilePathStrings.get(position)).getAbsolutePath());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);
                shareIntent.setType("video/*");
                // Lets the receiving app read the shared URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(Intent.createChooser(shareIntent, "Share video File"));
            }
        });

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File fileDelete = new File(FilePathStrings.get(position));
                if (fileDelete.exists()) {
                    // Rows are removed only after the file is actually deleted. Both lists lose
                    // the same index so they stay aligned.
                    if (fileDelete.delete()) {
                        FilePathStrings.remove(position);
                        FileNameStrings.remove(position);
                        // A full refresh rebinds every row, so each click listener picks up its
                        // shifted position.
                        notifyDataSetChanged();
                    }
                }
                // Runs even when the file was missing or could not be deleted.
                ShowMultipaleAds();
            }
        });
    }

    @Override
    public int getItemCount() {
        return FilePathStrings.size();
    }

    /**
     * A ViewHolder for displaying a photo.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ImageView mPhotoImageView;
        public ImageView img_delete;
        public ImageView img_share;
        ProgressBar mProgress;
        RelativeLayout mImageParent;
        TextView tv_name;

        MyViewHolder(View itemView) {
            super(itemView);
            mPhotoImageView = itemView.findViewById(R.id.iv_photo);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_share = itemView.findViewById(R.id.img_share);
            mProgress = itemView.findViewById(R.id.progress);
            mImageParent = itemView.findViewById(R.id.photo_parent);
            tv_name = itemView.findViewById(R.id.tv_name);


            itemView.setOnClickListener(this);
        }


        @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // The item may no longer be bound, e.g. right after a delete
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Data data = new Data();
            // Key and title both come from the label list. Id and thumbnail are left empty for
            // downloaded files.
            data.setVideo_key(FileNameStrings.get(adapterPosition));
            data.setVideo_title(FileNameStrings.get(adapterPosition));
            data.setId("");
            data.setVideo_thumb("");

            startPhotoActivity(adapterPosition, data);
        }
    }

    private void startPhotoActivity(final int adapterPosition, Data data) {

        if (adapterPosition != RecyclerView.NO_POSITION) {
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            // These extras are what VideoPlayerActivity receives; isDownload true marks a local
            // file.
            intent.putExtra("VideoGalleryActivity.SPACE_URL", data);
            intent.putExtra("isDownload", true);
            mContext.startActivity(intent);
            ShowMultipaleAds();
        }
    }

    /**
     * AdMob is tried first, and at most one ad is shown per call. When neither network is ready,
     * both are asked to load so that a later call can show one.
     */
    public void ShowMultipaleAds() {
        /*Interstial Ads*/
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (interstitialFbAd.isAdLoaded()) {
            interstitialFbAd.show();
        } else {
            NewFbintrequest();
            NewAdmobintrequest();
        }
    }

    /**
     * Requests only when nothing is loaded, so an ad that is already ready is kept for the next
     * show.
     */
    public void NewFbintrequest() {
        if (!interstitialFbAd.isAdLoaded()) {
            interstitialFbAd.loadAd();
        }
    }

    public void NewAdmobintrequest() {
        if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

}
