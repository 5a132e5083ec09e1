/*
 * Checks the interstitial rules of the two adapters, using deliverAd to make ads ready.
 * DownloadGalleryAdapter's ShowMultipaleAds shows the AdMob ad first and the Facebook ad on the
 * next call. ImageGalleryAdapter shows its Facebook ad as soon as it loads.
 */
package com.app.sahajanand.funnyvideos.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InterstitialRulesTest {

    @Test
    public void adMobFirstThenFacebookAndTheGalleryShowsFacebookOnLoad() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadGalleryAdapter downloads = new DownloadGalleryAdapter(context, new ArrayList<>(), new ArrayList<>());
        downloads.mInterstitialAd.deliverAd();
        downloads.interstitialFbAd.deliverAd();

        // With both ads ready, only AdMob's show ran: the stub's show cleared AdMob's loaded flag
        // and left Facebook's set.
        downloads.ShowMultipaleAds();
        assertFalse(downloads.mInterstitialAd.isLoaded());
        assertTrue(downloads.interstitialFbAd.isAdLoaded());

        downloads.ShowMultipaleAds();
        assertFalse(downloads.interstitialFbAd.isAdLoaded());

        ImageGalleryAdapter gallery = new ImageGalleryAdapter(context, new ArrayList<>(), 4);
        gallery.interstitialFbAd.deliverAd();
        // The stub clears loaded only inside show(), so false here means the gallery's listener
        // showed the ad from onAdLoaded.
        assertFalse(gallery.interstitialFbAd.isAdLoaded());
    }
}
