/*
 * Home screen that starts an image pick, crops the picked image and hands the crop on, and also
 * shows menu actions and a native ad. Tapping start runs pickImages, whose album result returns
 * with request code 27. onActivityResult then passes the first URI to cropImage, whose uCrop
 * result returns with code 69. handleCropResult stores the cropped URI in imageUri and either
 * opens SelectFrameActivity (when frameSelectPending is set) or starts the shared ImageLoadManager
 * with an ImageReadyCallback. loadAds runs once from onCreate and inflates each ad it receives
 * into adContainer.
 */
package com.sky.homeinteriorphotoframe;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.c_2;

public class SelectImageActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Parent for the inflated native ad layout; populateNativeAd appends to it.
	 */
	private FrameLayout adContainer;
	/**
	 * Decides where a successful crop goes: true opens the frame screen directly, false runs the
	 * image-load step instead.
	 */
	boolean frameSelectPending = false;
	/**
	 * String form of the most recent image URI: set to the picked URI first, then replaced by the
	 * cropped output, which openSelectFrame passes on.
	 */
	String imageUri;
	ImageView previewImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_image);

		previewImage = findViewById(R.id.prev);

		ImageView ivStart = findViewById(R.id.ivStart);
		ImageView ivMyCreation = findViewById(R.id.ivMyCreation);

		ImageView ivRateus = findViewById(R.id.ivRateus);
		ImageView ivShareapp = findViewById(R.id.ivShareapp);
		ImageView ivMoreapp = findViewById(R.id.ivMoreapp);

		adContainer = findViewById(R.id.fl_adplaceholder);

		ivStart.setOnClickListener(this);
		ivMyCreation.setOnClickListener(this);

		ivRateus.setOnClickListener(this);
		ivShareapp.setOnClickListener(this);
		ivMoreapp.setOnClickListener(this);

		// Only starts the request; the ad arrives later through the loader's callback into
		// populateNativeAd.
		loadAds();
	}

	/**
	 * Every branch builds the same picker. The only difference is that the storage-permitted
	 * branch returns without opening the album when c_2.a(this, 1) is false, after asking for the
	 * camera.
	 */
	private void pickImages() {
		FishBun fishBun;
		com.sangcomz.fishbun.a.a.a.a_2 imageAdapter;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			fishBun = FishBun.with(this);
			imageAdapter = new com.sangcomz.fishbun.a.a.a.a_2();
		} else if (hasStoragePermission()) {
			boolean cameraPermissionsGranted = c_2.a(this, 1);
			if (!cameraPermissionsGranted) return;

			fishBun = FishBun.with(this);
			imageAdapter = new com.sangcomz.fishbun.a.a.a.a_2();
		} else {
			fishBun = FishBun.with(this);
			imageAdapter = new com.sangcomz.fishbun.a.a.a.a_2();
		}

		// All three branches meet here with a fresh FishBun and adapter, so the settings below
		// apply the same way in each.
		FishBunCreator fishBunConfiguration = fishBun.setImageAdapter(imageAdapter);

		fishBunConfiguration.c(false);
		fishBunConfiguration.b(1);
		fishBunConfiguration.c(1);
		fishBunConfiguration.d(4);
		fishBunConfiguration.a(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false);
		fishBunConfiguration.a(Color.WHITE);
		fishBunConfiguration.a(2, 4);
		fishBunConfiguration.a(false);
		fishBunConfiguration.b(false);
		fishBunConfiguration.d(false);
		fishBunConfiguration.b("All");
		fishBunConfiguration.a("Image Library");
		fishBunConfiguration.c("Do not select more then one");
		fishBunConfiguration.d("Nothing Selected");
		// The album's result comes back to onActivityResult under request code 27.
		fishBunConfiguration.startAlbum();
	}

	private void prepareImageLoad() {
		// Passing this activity lets the callback reach back into it once loading finishes.
		ImageLoadManager.getInstance().prepare(new ImageReadyCallback(this));
	}

	void cropImage(Uri sourcePath) {
		// A fixed name in the cache directory, so each crop overwrites the previous output file.
		String destinationFileName = "HomeInteriorCropImage.jpg";
		UCrop cropImage = UCrop.of(sourcePath, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
		UCrop.Options options = new UCrop.Options();
		options.a(true);
		cropImage.withOptions(options);
		// uCrop reports back through onActivityResult with request code 69.
		cropImage.start(this);
	}

	/**
	 * Populates a {@link UnifiedNativeAdView} object with data from a given
	 * {@link UnifiedNativeAd}.
	 *
	 * @param nativeAd the object containing the ad's assets
	 */
	private void populateNativeAd(UnifiedNativeAd nativeAd) {
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		// Inflated without a parent; it is attached to adContainer only after every asset is
		// bound.
		View adLayout = inflater.inflate(R.layout.unifiednativeads, null, false);
		UnifiedNativeAdView adView = adLayout.findViewById(R.id.ad_view);
		TextView tvPlaceholder = adView.findViewById(R.id.txtplaceholder);
		// The placeholder text is hidden as soon as a real ad is being shown.
		tvPlaceholder.setVisibility(View.GONE);
		// Set the media view.
		adView.setMediaView(adView.findViewById(R.id.ad_media));
		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_icon));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.d());
		((Button) adView.getCallToActionView()).setText(nativeAd.c());

		// The call-to-action is always shown, unlike the optional assets below.
		adView.getCallToActionView().setVisibility(View.VISIBLE);
		// Icons.
		NativeAd.Image icon = nativeAd.getIcon();

		// A missing icon uses GONE and collapses its space, while a missing rating or advertiser
		// below uses INVISIBLE and keeps the layout spacing.
		if (icon == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}


		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.a() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}
		// Called after all asset views are set and filled, so the ad is registered against the
		// finished view.
		adView.setNativeAd(nativeAd);
		adContainer.addView(adLayout);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, including codes 27 and 69, is first offered to c_2.a with a
		// PickedImageCallback before the switch below looks at it.
		c_2.a(requestCode, resultCode, data, this, new PickedImageCallback(this));
		switch (requestCode) {
			case 27:
				if (resultCode == RESULT_OK) {
					ArrayList<Uri> path = data.getParcelableArrayListExtra("intent_path");
					// Only the first picked URI is used: a list of one URI sets imageUri to its
					// string and sends that same URI to the cropper.
					if (path.size() > 0) {
						imageUri = path.get(0).toString();
						cropImage(path.get(0));
					}
				}
				break;
			case 69:
				if (resultCode == RESULT_OK) {
					handleCropResult(data);
				}
				break;
		}
	}

	private void handleCropResult(Intent result) {
		// A null output from a successful crop result leads to the toast below instead of moving
		// on.
		Uri resultUri = UCrop.getOutput(result);
		if (resultUri != null) {
			imageUri = resultUri.toString();

			if (frameSelectPending) {
				openSelectFrame();
			} else {
				prepareImageLoad();
			}
		} else {
			Toast.makeText(SelectImageActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
		}
	}

	final void openSelectFrame() {
		Intent intent = new Intent(getApplicationContext(), SelectFrameActivity.class);
		intent.putExtra("imageUri", imageUri);
		startActivity(intent);
	}

	/**
	 * @return Returns true if the app has permission to access device storage, otherwise returns false.
	 */
	private boolean hasStoragePermission() {
		return c_2.a(this);
	}

	@Override
	public void onBackPressed() {
		// Back opens the launcher home screen in a new task rather than finishing this activity,
		// so it stays behind the home screen.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		Intent rateIntent;
		switch (view.getId()) {
			case R.id.ivStart:
				pickImages();
				break;
			case R.id.ivMyCreation:
				openGallery();
				break;

			case R.id.ivRateus:
				// Each external launch is wrapped so that startActivity throwing, for example when
				// no app can handle the intent, shows a toast instead of crashing.
				try {
					rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
					startActivity(rateIntent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), R.string.activity_not_found, Toast.LENGTH_LONG).show();
				}
				break;

			case R.id.ivShareapp:
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					// The shared text includes the app name resource and a store link built from
					// this package name.
					intent.putExtra(Intent.EXTRA_TEXT, "Hey guys look at this awesome app for " + getResources().getString(R.string.app_name) + ", Please download and review it.==>  https://play.google.com/store/apps/details?id=" + getPackageName());
					intent.setType("text/plain");
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), R.string.activity_not_found, Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.ivMoreapp:
				try {
					Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example+Studio&c=apps"));
					startActivity(moreAppsIntent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), R.string.activity_not_found, Toast.LENGTH_LONG).show();
				}
				break;
		}
	}

	public void openGallery() {
		Intent intent = new Intent(this, GalleryActivity.class);
		startActivity(intent);
	}

	private void loadAds() {
		// Video options are nested inside the native ad options, and the ad unit id comes from
		// string resources.
		VideoOptions videoOptions = new VideoOptions.Builder().a(true).build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
		AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id))
				.forUnifiedNativeAd(unifiedNativeAd -> populateNativeAd(unifiedNativeAd)).withNativeAdOptions(adOptions)
				.withAdListener(new NativeAdLoadListener(this))
				.build();
		// Sends one request; a delivered ad goes to populateNativeAd and loader events go to
		// NativeAdLoadListener.
		adLoader.loadAd(new AdRequest.Builder().build());
	}

}
