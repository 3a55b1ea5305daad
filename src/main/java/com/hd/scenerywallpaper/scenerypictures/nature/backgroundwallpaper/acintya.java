/*
 * Shows a horizontal gallery of bundled image previews, decodes the full-size image for the
 * selected entry in the background, and lets the user set it as wallpaper, save it to Downloads or
 * share it. onCreate reads its settings from one private SharedPreferences file, resolves preview
 * and full-image resource ids by name, then attaches the adapter; each gallery selection starts a
 * FullImageTask that fills fullImage. The three buttons read the selected gallery position and
 * decode the matching raw resource; after a wallpaper set or a save, counters and an "ends" string
 * go to the same preferences and the unlock activity opens. Ads run through sapiens: onCreate
 * starts it, the adapter calls showWaterfall after enough getView calls, and later resumes call
 * loadWaterfall.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class acintya extends AppCompatActivity implements  AdapterView.OnItemSelectedListener,View.OnClickListener {
	/**
	 * Preview resource ids from R.array.panoramic; its size is the adapter count.
	 */
	private ArrayList<Integer> previewIds;
	/**
	 * Full-size resource ids from R.array.novell, indexed by the same gallery position as
	 * previewIds.
	 */
	private ArrayList<Integer> imageIds;
	private Gallery gallery;
	private ImageView fullImage;
	/**
	 * Bitmap now shown in fullImage; recycled when a newer decode replaces it.
	 */
	private Bitmap fullBitmap;
	/**
	 * Decode in progress, if any; set to null once it shows its result or is cancelled on destroy.
	 */
	private FullImageTask loadTask;
	String appname ;
	String appNameNoSpaces;
	/**
	 * Number of showWaterfall calls made from the adapter; only whether it is zero changes the
	 * threshold.
	 */
	long adTriggers;
	/**
	 * Counts onResume calls for this instance, reset to 0 in onCreate.
	 */
	long resumeCount ;
	String placementKey3;
	String placementKey1 ;
	String incidence ;
	String placementKey2;
	String component;
	String resourceType;
	String lortab ;
	/**
	 * getView calls since the last adapter-triggered ad or the last resume.
	 */
	int viewCount ;
	/**
	 * The private preferences file read throughout; fetched again after each apply.
	 */
	SharedPreferences tires ;
	int jpegQuality;
	String numberDefault;
	/**
	 * Never assigned here, so it stays false and every selection starts a decode.
	 */
	boolean bulk;
	SharedPreferences.Editor moving ;
	/**
	 * This activity, kept for use as the Context inside listeners and lambdas.
	 */
	AppCompatActivity coloring;
	Activity active_activity;

	String throwing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		coloring = this;
		adTriggers = 0;
		resumeCount=0;
		// The ad helper is prepared first; the placement keys it needs later are read from
		// preferences below.
		sapiens.loadBundledSettings(this);
		sapiens.resetSession(this);
		sapiens.start(this,false);
		tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
		moving = tires.edit();
		// Empty default for the string lookups; its length, 0, is also the default for the open
		// counter.
		lortab = "";
		numberDefault = tires.getString("cloudy", "");
		viewCount = 0 ;
		placementKey1  = tires.getString("repealed",lortab );
		incidence = tires.getString("femdom",lortab);
		placementKey2 = tires.getString("elegance",lortab);
		component = tires.getString("upendra",lortab);
		resourceType =tires.getString("reality",lortab);
		appname	= tires.getString("bones", lortab);
		// Spaces are dropped because this name prefixes saved file names, e.g. "Sky View" becomes
		// "SkyView".
		appNameNoSpaces	= appname.replace(" ","");
		// The stored string must be a decimal integer, because Integer.parseInt throws
		// NumberFormatException otherwise. The value becomes the JPEG quality for Bitmap.compress
		// in saveImage and shareImage, which accepts 0 to 100.
		jpegQuality = Integer.parseInt(tires.getString("tutorial",numberDefault)) ;
		placementKey3 = tires.getString("reflex", lortab);
		throwing = tires.getString("rituals",lortab);

		// Copies the stored value under "decides", which onResume reads back.
		moving.putString("decides",component);
		// A missing counter counts from 0, so the first launch stores 1 and each later one adds 1.
		long viewedCount =  tires.getLong("admins", lortab.length()) + 1;
		moving.putLong("admins",viewedCount);
		moving.apply();
		// apply updates the in-memory values at once, so reads through this handle see the new
		// count.
		tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);

		String packageName = getApplication().getPackageName();

		// Only an initial capacity; the lists grow to however many names resolve.
		int count = 24;
		previewIds = new ArrayList(count);

		Resources resources = getResources();
		imageIds = new ArrayList(count);
		setContentView(R.layout.anjuman);
		// setContentView must come first so findViewById can find the banner view.
		AdView Adview = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		Adview.loadAd(adRequest);
		// This must run before the adapter is set, since getCount reads previewIds. The gallery position
		// indexes previewIds for previews and imageIds for full images, so both arrays must list matching
		// entries in the same order.
		resolveIds(resources, packageName, R.array.novell, R.array.panoramic);

		gallery = (Gallery)findViewById(R.id.parcel);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// Selection callbacks wait until a fling settles, so a fast scroll starts one full-image
		// decode rather than one per item passed.
		gallery.setCallbackDuringFling(false);


		findViewById(R.id.cited).setOnClickListener(this);

		findViewById(R.id.peculiar).setOnClickListener(this);
		findViewById(R.id.tamas).setOnClickListener(this);
		fullImage = (ImageView)findViewById(R.id.test);

	}

	/**
	 * Resolves each name to a resource id, using the type name stored in resourceType. getIdentifier
	 * returns 0 for a missing name; those entries are skipped, so a list can end up shorter than
	 * its array.
	 */
	private void resolveIds(Resources res, String packageName, int novell, int panoramic) {
		// novell names feed imageIds; with three names and the second missing, imageIds holds two
		// ids and later positions shift down by one.
		String[] extras = res.getStringArray(novell);
		for (String extra : extras) {
			int thumbnail = res.getIdentifier(extra, resourceType, packageName);
			if (thumbnail != 0) {
				imageIds.add(thumbnail);
			}
		}

		// panoramic names feed previewIds under the same skip rule.
		extras = res.getStringArray(panoramic);
		for (String extra : extras) {
			int image = res.getIdentifier(extra, resourceType, packageName);
			if (image != 0) {
				previewIds.add(image);
			}
		}
	}

	/**
	 * Supplies one ImageView per preview id and, while rendering, counts views toward the next
	 * interstitial waterfall.
	 */
	private class ImageAdapter extends BaseAdapter {

		acintya local;

		private LayoutInflater inflater;

		ImageAdapter(acintya context)
		{
			local = context;
			inflater = local.getLayoutInflater();
		}

		public int getCount() {
			return local.previewIds.size();
		}

		/**
		 * Positions serve as both item and id; the gallery position is what the rest of the
		 * activity uses.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// viewCount here and local.viewCount are the same field, because the adapter is built
			// with this activity.
			viewCount ++;
			// The first trigger comes after 33 getView calls, and later ones every 26, because
			// adTriggers stops being 0 after the first one. The stored JSON must parse into a
			// vardhana.
			if(adTriggers == 0 && local.viewCount > 32 || adTriggers != 0 && local.viewCount > 25) {
				SharedPreferences preferences = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
				String tempstring = preferences.getString("abusive", "");
				Gson gson = new Gson();
				vardhana config = gson.fromJson(tempstring, vardhana.class);

				adTriggers++;

				sapiens.showWaterfall(coloring, placementKey1, config.niche11, placementKey2, config.niche12, placementKey3, config.niche13);
				// Restarting the count means the next trigger needs 26 more getView calls.
				local.viewCount = 0;
			}
			ImageView image;
			int id = local.previewIds.get(position);
			// Reuses a recycled view when the gallery passes one; otherwise inflates sata
			// unattached, since the gallery adds it itself.
			image = (convertView != null) ? (ImageView)convertView :
					(ImageView)inflater.inflate(
							R.layout.sata, parent, false);
			image.setImageResource(id);

			Drawable d = image.getDrawable();
			if (d != null) {
				d.setDither(true);
			} else {
				Log.e("sugababes", String.format(
						"barrett", id, position));
			}

			return image;
		}
	}

	/**
	 * Each branch reads the selected gallery position, which indexes imageIds.
	 */
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.tamas:
				int posi = gallery.getSelectedItemPosition();
				String forename = tires.getString("purushottam", lortab);
				final String sirname = tires.getString("baker", lortab);
				final int id = imageIds.get(posi);
				// The bitmap is decoded on the UI thread before permission is asked, so it is
				// ready when the listener runs.
				final Bitmap bmp = BitmapFactory.decodeStream(coloring.getResources().openRawResource(id));
				// Array[posi] names the file from the raw novell array, which lines up with
				// imageIds only while every name resolved.
				String Array[] = getResources().getStringArray(R.array.novell);

				final String albumname = appNameNoSpaces;
				// Joined with no separators: app name "Sky View", prefix "_", entry "lake" and
				// suffix ".jpg" give "SkyView_lake.jpg".
				final String filename = albumname + forename + Array[posi] + sirname;

				Dexter.withContext(coloring)

						.withPermissions(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE)
						.withListener(new MultiplePermissionsListener() {
							@Override public void onPermissionsChecked(MultiplePermissionsReport report) {

								// Recording the file name and opening unlock happen only if both
								// storage permissions are granted and the file is written.
								if(report.areAllPermissionsGranted() && saveImage(bmp, filename, "")) {
									SharedPreferences sharedPreferences = coloring.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = sharedPreferences.edit();
									// Stores a further stored prefix followed by the same file
									// name under "ends".
									editor.putString("ends", tires.getString("dattatreya", lortab) + albumname + forename + Array[posi] + sirname).apply();

									coloring.startActivity(new Intent(coloring, unlock.class));

								}

							}
							@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
								// Goes straight to the system permission dialog without a
								// rationale.
								token.continuePermissionRequest();
							}
						}).check();


				break;
			case R.id.peculiar:
				int posi2 = gallery.getSelectedItemPosition();
				final int id3 =imageIds.get(posi2);
				// Decoded up front, as in the save branch, for use once permission is granted.
				final Bitmap bmp2 = BitmapFactory.decodeStream(coloring.getResources().openRawResource(id3));


				Dexter.withContext(coloring)

						.withPermissions(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE)
						.withListener(new MultiplePermissionsListener() {
							@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
								// Sharing is skipped unless both storage permissions are granted.
								if(report.areAllPermissionsGranted()) {
									shareImage(bmp2);

								}
							}
							@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
								token.continuePermissionRequest();
							}
						}).check();

				break;
			case R.id.cited:
			{
				// From API 24, WallpaperManager takes home and lock flags, so the user picks a
				// target in chooseWallpaperTarget. Older versions set one wallpaper from the raw stream.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

					chooseWallpaperTarget();
				} else {
					int position = gallery.getSelectedItemPosition();
					// try-with-resources closes the raw stream even when setWallpaper throws.
					try (InputStream stream = getResources().openRawResource(imageIds.get(position))) {
						setWallpaper(stream);
						setResult(RESULT_OK);
					} catch (IOException e) {
						Log.e("refusal", String.valueOf(e.getMessage()));
						// Not set, so nothing is counted and no prompt opens.
						break;
					}

					// Both counters rise by one, "ends" gets the stored "church" value, then
					// unlock opens; each applyWallpaper case repeats this.
					moving = tires.edit();
					moving.putLong("birmingham", tires.getLong("birmingham", 0) + 1);

					moving.putLong("quoting", tires.getLong("quoting", 0) + 1);
					moving.putString("ends", tires.getString("church", lortab));
					moving.apply();
					tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
					coloring.startActivity(new Intent(coloring, unlock.class));

				}
				break;
			}
		}
	}

	/**
	 * Shows a small untitled dialog with home, lock, both and close buttons; each choice calls
	 * applyWallpaper with its key and then dismisses.
	 */
	private void chooseWallpaperTarget(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.straps);
		dialog.setCanceledOnTouchOutside(true);
		// A transparent window background leaves only the layout's own shapes visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		final Button btnLockScreen = (Button) dialog.findViewById(R.id.lock_screen);
		final ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
		final Button btnHomeScreen = (Button) dialog.findViewById(R.id.home_screen);
		final Button btnHomeAndLockScreen = (Button) dialog.findViewById(R.id.home_and_lock_screen);

		btnHomeScreen.setOnClickListener(v -> {
			applyWallpaper("home");
			dialog.dismiss();
		});

		btnLockScreen.setOnClickListener(v -> {
			applyWallpaper("lock");
			dialog.dismiss();
		});

		closeButton.setOnClickListener(v -> dialog.dismiss());

		btnHomeAndLockScreen.setOnClickListener(v -> {
			applyWallpaper("home_and_lock");
			dialog.dismiss();
		});

	}


	/**
	 * Writes the bitmap as a JPEG into the public Downloads folder. A blank album name means the
	 * folder root; the only call here passes "". An existing file of the same name is deleted
	 * first. Returns false when the file could not be written.
	 */
	private boolean saveImage(Bitmap bmp, String filename, String albumname ) {
		String downloadsPath =
				Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS)
						.getAbsolutePath();

		String path;
		// Null, empty and all-blank names all pick the Downloads root.
		if (albumname == null || albumname.equals("") || albumname.trim().equals("")) {
			path = downloadsPath;
		} else {
			path = downloadsPath +"/"+ albumname;
		}
		File dir = new File(path);
		try {
			if (!dir.exists()) {
				dir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			File file = new File(dir,filename);
			// Deleting first makes a repeat save of the same image replace the old file.
			if(file.exists())
				file.delete();
			// Any exception while opening or writing the file, such as denied access, returns
			// false, so the caller records nothing and skips unlock.
			try (FileOutputStream fos = new FileOutputStream(file)) {
				bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
				fos.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * Decodes the full-size image for the selected position off the UI thread and shows it in
	 * fullImage.
	 */
	class FullImageTask extends AsyncTask<Integer, Void, Bitmap> {

		/**
		 * Kept as a field so cancelDecode can reach the decode that uses these options.
		 */
		BitmapFactory.Options options;
		acintya local;

		FullImageTask(acintya context) {
			local = context;
			options = new BitmapFactory.Options();
			options.inDither = false;
			// Decodes at full 32-bit colour instead of a smaller format.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * requestCancelDecode asks a decode that uses these options to stop early; cancel(true)
		 * then marks the task cancelled and interrupts it.
		 */
		void cancelDecode() {
			options.requestCancelDecode();
			super.cancel(true);
		}


		@Override
		protected Bitmap doInBackground(Integer... params) {
			// A task cancelled before it starts skips the decode.
			if (isCancelled()) {
				return null;
			}
			try {
				return BitmapFactory.decodeResource(local.getResources(),
						local.imageIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) {
				return;
			}else if(!isCancelled() && !options.mCancel){
				if (local.fullBitmap != null) {
					// Frees the previous bitmap's pixels before it is replaced.
					local.fullBitmap.recycle();
				}
				final ImageView imageView = local.fullImage;
				imageView.setImageBitmap(b);
				local.fullBitmap = b;

				final Drawable drawable = imageView.getDrawable();
				// Filtering smooths the image when the view scales it.
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				imageView.postInvalidate();

				local.loadTask = null;
			} else {
				// Cancelled: the decoded bitmap is not shown, so free it.
				b.recycle();
			}
		}

	}

	public void onItemSelected(AdapterView parent, View v, int position, long id) {

		// Cancels any unfinished decode before starting one for the new position, so a superseded
		// decode is dropped in onPostExecute instead of shown.
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {loadTask.cancelDecode();}
		if(!bulk){
		loadTask = (FullImageTask) new FullImageTask(this).execute(position);
		}
	}


	/**
	 * Inserts a new MediaStore image entry, writes the JPEG into it, and shares its content URI
	 * through the system chooser.
	 */
	private void shareImage(Bitmap bmp) {

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/jpeg");

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "title");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
		} catch (Exception e) {
			System.err.println(e.toString());
			// On a write failure the chooser is not opened.
			return;
		}

		intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(intent, "Share Image"));
	}



	@Override
	protected void onResume() {
		super.onResume();

		// Each resume restarts the count toward the next adapter-triggered ad.
		viewCount = 0;
		// onResume also runs right after onCreate, so resumeCount is 1 there. The block runs only on the
		// second and later resumes.
		resumeCount++;
		if (resumeCount > 1) {
			SharedPreferences preferences = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
			String fulldate = preferences.getString("decides", "");
			String tempstring = preferences.getString("abusive", "");
			Gson gson = new Gson();
			vardhana config = gson.fromJson(tempstring, vardhana.class);

			// Same keys and config fields as showWaterfall in the adapter.
			sapiens.loadWaterfall(coloring,placementKey1,config.niche11,placementKey2,config.niche12,placementKey3,config.niche13,false);

		}
	}




	/**
	 * Sets the selected image as home, lock or both wallpapers by type, then records it like the
	 * pre-API-24 branch of onClick and opens unlock.
	 */
	private void applyWallpaper(String type) {
		WallpaperManager manager = WallpaperManager.getInstance(coloring);
		int position = gallery.getSelectedItemPosition();
		final int id =imageIds.get(position);
		// Decodes from the same raw resource as onClick, using the position selected when the
		// dialog button is tapped.
		final Bitmap bmp = BitmapFactory.decodeStream(coloring.getResources().openRawResource(id));
		try {
			switch (type) {
				// These strings must match the ones passed from the buttons in chooseWallpaperTarget; any other
				// value sets nothing.
				case "lock":
					// Set the wallpaper to the lock screen
					manager.setBitmap(bmp,null,false, WallpaperManager.FLAG_LOCK);
					moving = tires.edit();
					moving.putLong("birmingham",tires.getLong("birmingham",0)+1);
					moving.putString("ends",tires.getString("church", lortab));
					moving.putLong("quoting", tires.getLong("quoting", 0) + 1);
					moving.apply();
					tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE );
					coloring.startActivity(new Intent(coloring,unlock.class));
					break;

				case "home_and_lock":
					// Set the wallpaper to both the home screen and lock screen
					manager.setBitmap(bmp,null,false, WallpaperManager.FLAG_SYSTEM);
					manager.setBitmap(bmp,null,false, WallpaperManager.FLAG_LOCK);
					moving = tires.edit();
					moving.putLong("birmingham",tires.getLong("birmingham",0)+1);
					moving.putString("ends",tires.getString("church", lortab));
					moving.putLong("quoting", tires.getLong("quoting", 0) + 1);

					moving.apply();
					tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE );
					coloring.startActivity(new Intent(coloring,unlock.class));


					break;

				case "home":

					// Set the wallpaper to the home screen
					manager.setBitmap(bmp,null,false, WallpaperManager.FLAG_SYSTEM);
					moving = tires.edit();
					moving.putString("ends",tires.getString("church", lortab));
					moving.putLong("quoting", tires.getLong("quoting", 0) + 1);
					moving.putLong("birmingham",tires.getLong("birmingham",0)+1);
					moving.apply();
					tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE );
					coloring.startActivity(new Intent(coloring,unlock.class));
					break;
			}
		} catch (IOException e) {
			// Handle any errors that occur while setting the wallpaper
			Toast.makeText(coloring, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Required by OnItemSelectedListener; the last full image stays shown.
	 */
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
 	protected void onDestroy() {
		super.onDestroy();
		// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so fullImage is not touched
		// after the activity is gone.
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}
}
