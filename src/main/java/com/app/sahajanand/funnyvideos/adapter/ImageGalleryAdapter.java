package com.app.sahajanand.funnyvideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sahajanand.funnyvideos.R;
import com.app.sahajanand.funnyvideos.model.Data;
import com.app.sahajanand.funnyvideos.ui.VideoPlayerActivity;
import com.app.sahajanand.funnyvideos.utility.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * A grid of Data items with ad slots mixed in. mDataset must hold a Data at every position that
 * getItemViewType reports as an item, because binding casts it to Data.
 */
public class ImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    InterstitialAd interstitialFbAd;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Number of items placed between two ad slots.
     */
    private int spaceBetweenAds;
    private ArrayList<Object> mDataset;
    private Context mContext;
    public ImageGalleryAdapter(Context mContext, ArrayList<Object> mDataset, int spaceBetweenAds) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.spaceBetweenAds = spaceBetweenAds;

        showAdmobfs();
        fbFs();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                View nativeExpressLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_express_ad_container, parent, false);
                return new NativeExpressAdViewHolder(nativeExpressLayoutView);
            case MENU_ITEM_VIEW_TYPE:
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo,
                        parent, false);
                return new MyViewHolder(menuItemLayoutView);
            default:
                // getItemViewType only returns the two types above, so this branch is not reached.
                return null;
        }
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
                NewAdmobintrequest();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                NewFbintrequest();
            }

            // Here the Facebook ad is shown as soon as any load finishes, including the load
            // started by the constructor.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                Log.d("Constraints", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialFbAd.show();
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                final Data data = (Data) mDataset.get(position);
                MyViewHolder menuItemHolder = (MyViewHolder) holder;
                // Holders are recycled, so the parent is made visible again on every bind.
                menuItemHolder.mImageParent.setVisibility(View.VISIBLE);
                menuItemHolder.tv_name.setText(data.getVideo_title());
                Glide.with(mContext).load(Utils.IMG_URL + data.getVideo_thumb()).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        menuItemHolder.mProgress.setVisibility(View.GONE);
                        // Returning false lets Glide go on to set the image, or the error
                        // drawable, on the target. The listener only hides the progress bar, on
                        // success and failure alike.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        menuItemHolder.mProgress.setVisibility(View.GONE);
                        return false;
                    }
                }).placeholder(R.drawable.bg).into(menuItemHolder.mPhotoImageView);

                menuItemHolder.rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the item at the position captured when the row was bound.
                        Data data = (Data) mDataset.get(position);

                        startPhotoActivity(position,data);
                    }
                });
                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                // The ad container is inflated, but nothing is bound into it here.
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With spaceBetweenAds = 4, positions 4, 9, 14 and so on are ad slots (position % 5 == 4)
        // and all others are items. With 0, every position is an ad slot. With -1 the modulus is
        // zero and the call throws.
        return (position % (spaceBetweenAds + 1) == spaceBetweenAds)
                ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Ad slots count toward the total, so the dataset must contain an entry at each slot
        // position.
        return mDataset.size();
    }

    /**
     * A ViewHolder for displaying a photo.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mPhotoImageView;
        RelativeLayout rl_main;
        ProgressBar mProgress;
        RelativeLayout mImageParent;
        TextView tv_name;

        MyViewHolder(View itemView) {
            super(itemView);
            mPhotoImageView = itemView.findViewById(R.id.iv_photo);
            mProgress = itemView.findViewById(R.id.progress);
            mImageParent = itemView.findViewById(R.id.photo_parent);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_main = itemView.findViewById(R.id.rl_main);
        }

    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout card_view;

        NativeExpressAdViewHolder(View view) {
            super(view);

            card_view = itemView.findViewById(R.id.card_view);
        }
    }

    private void startPhotoActivity(final int adapterPosition, Data data) {

        if (adapterPosition != RecyclerView.NO_POSITION) {
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("VideoGalleryActivity.SPACE_URL", data);
            // false tells the player this item is not a downloaded file.
            intent.putExtra("isDownload", false);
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
