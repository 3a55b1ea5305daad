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
	private ArrayList<Integer> ojas;
	private ArrayList<Integer> notably;
	private Gallery gabriel;
	private ImageView chloe;
	private Bitmap generating;
	private gerry fishermen;
	String appname ;
	String music;
	long aafreen;
	long jung ;
	String nabendu;
	String fuckin ;
	String incidence ;
	String scandal;
	String component;
	String meaningful;
	String lortab ;
	int ornamental ;
	SharedPreferences tires ;
	int libyan;
	String retreats;
	boolean bulk;
	SharedPreferences.Editor moving ;
	AppCompatActivity coloring;
	Activity active_activity;

	String throwing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		coloring = this;
		aafreen = 0;
		jung=0;
		sapiens.loadBundledSettings(this);
		sapiens.resetSession(this);
		sapiens.start(this,false);
		tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
		moving = tires.edit();
		lortab = "";
		retreats = tires.getString("cloudy", "");
		ornamental = 0 ;
		fuckin  = tires.getString("repealed",lortab );
		incidence = tires.getString("femdom",lortab);
		scandal = tires.getString("elegance",lortab);
		component = tires.getString("upendra",lortab);
		meaningful =tires.getString("reality",lortab);
		appname	= tires.getString("bones", lortab);
		music	= appname.replace(" ","");
		// The stored string must be a decimal integer, because Integer.parseInt throws
		// NumberFormatException otherwise. The value becomes the JPEG quality for Bitmap.compress
		// in yamajith and perceive, which accepts 0 to 100.
		libyan = Integer.parseInt(tires.getString("tutorial",retreats)) ;
		nabendu = tires.getString("reflex", lortab);
		throwing = tires.getString("rituals",lortab);

		moving.putString("decides",component);
		// Counts launches under admins, adding one on each onCreate.
		long viewedCount =  tires.getLong("admins", lortab.length()) + 1;
		moving.putLong("admins",viewedCount);
		moving.apply();
		// Reads after this still see the values just put, because apply updates the in-memory map
		// at once.
		tires = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);

		String packageName = getApplication().getPackageName();

		int count = 24;
		// 24 is only a starting capacity; the lists grow past it.
		ojas = new ArrayList(count);

		Resources resources = getResources();
		notably = new ArrayList(count);
		setContentView(R.layout.anjuman);
		AdView Adview = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		Adview.loadAd(adRequest);
		// This must run before the adapter is set, since getCount reads ojas. The gallery position
		// indexes ojas for previews and notably for full images, so both arrays must list matching
		// entries in the same order.
		grinder(resources, packageName, R.array.novell, R.array.panoramic);

		gabriel = (Gallery)findViewById(R.id.parcel);
		gabriel.setAdapter(new ImageAdapter(this));
		gabriel.setOnItemSelectedListener(this);
		// onItemSelected fires only once a fling settles, so a decode does not start for every
		// item passed over.
		gabriel.setCallbackDuringFling(false);


		findViewById(R.id.cited).setOnClickListener(this);

		findViewById(R.id.peculiar).setOnClickListener(this);
		findViewById(R.id.tamas).setOnClickListener(this);
		chloe = (ImageView)findViewById(R.id.test);

	}

	/**
	 * Resolves each name to a resource id, using the type name stored in meaningful. getIdentifier
	 * returns 0 for a missing name; those entries are skipped, so a list can end up shorter than
	 * its array.
	 */
	private void grinder(Resources res, String packageName, int novell, int panoramic) {
		String[] extras = res.getStringArray(novell);
		for (String extra : extras) {
			int thumbnail = res.getIdentifier(extra, meaningful, packageName);
			if (thumbnail != 0) {
				notably.add(thumbnail);
			}
		}

		extras = res.getStringArray(panoramic);
		for (String extra : extras) {
			int image = res.getIdentifier(extra, meaningful, packageName);
			if (image != 0) {
				ojas.add(image);
			}
		}
	}

	private class ImageAdapter extends BaseAdapter {

		acintya local;

		private LayoutInflater loren;

		ImageAdapter(acintya context)
		{
			local = context;
			loren = local.getLayoutInflater();
		}

		public int getCount() {
			return local.ojas.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ornamental ++;
			// The first trigger comes after 33 getView calls, and later ones every 26, because
			// aafreen stops being 0 after the first one. The stored JSON must parse into a
			// vardhana.
			if(aafreen == 0 && local.ornamental > 32 || aafreen != 0 && local.ornamental > 25) {
				SharedPreferences preferences = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
				String tempstring = preferences.getString("abusive", "");
				Gson gson = new Gson();
				vardhana libyan = gson.fromJson(tempstring, vardhana.class);

				aafreen++;

				sapiens.showWaterfall(coloring, fuckin, libyan.niche11, scandal, libyan.niche12, nabendu, libyan.niche13);
				local.ornamental = 0;
			}
			ImageView image;
			int id = local.ojas.get(position);
			// Reuses the recycled view when the gallery supplies one.
			image = (convertView != null) ? (ImageView)convertView :
					(ImageView)loren.inflate(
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

	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.tamas:
				int posi = gabriel.getSelectedItemPosition();
				String forename = tires.getString("purushottam", lortab);
				final String sirname = tires.getString("baker", lortab);
				final int id = notably.get(posi);
				final Bitmap bmp = BitmapFactory.decodeStream(coloring.getResources().openRawResource(id));
				String Array[] = getResources().getStringArray(R.array.novell);

				final String albumname = music;
				// The file name is the album name with spaces removed, then the stored prefix, the
				// novell entry for this position and the stored suffix.
				final String filename = albumname + forename + Array[posi] + sirname;

				Dexter.withContext(coloring)

						.withPermissions(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE)
						.withListener(new MultiplePermissionsListener() {
							@Override public void onPermissionsChecked(MultiplePermissionsReport report) {

								// Recording the file name and opening unlock happen only if both
								// storage permissions are granted and the file is written.
								if(report.areAllPermissionsGranted() && yamajith(bmp, filename, "")) {
									SharedPreferences sharedPreferences = coloring.getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = sharedPreferences.edit();
									editor.putString("ends", tires.getString("dattatreya", lortab) + albumname + forename + Array[posi] + sirname).apply();

									coloring.startActivity(new Intent(coloring, unlock.class));

								}

							}
							@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
								// Asks again with no rationale of its own. A denial leaves the
								// report not fully granted, so nothing is saved.
								token.continuePermissionRequest();
							}
						}).check();


				break;
			case R.id.peculiar:
				int posi2 = gabriel.getSelectedItemPosition();
				final int id3 =notably.get(posi2);
				final Bitmap bmp2 = BitmapFactory.decodeStream(coloring.getResources().openRawResource(id3));


				Dexter.withContext(coloring)

						.withPermissions(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE)
						.withListener(new MultiplePermissionsListener() {
							@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
								if(report.areAllPermissionsGranted()) {
									perceive(bmp2);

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
				// target in vain. Older versions set one wallpaper from the raw stream.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

					vain();
				} else {
					int position = gabriel.getSelectedItemPosition();
					try (InputStream shraddha = getResources().openRawResource(notably.get(position))) {
						setWallpaper(shraddha);
						setResult(RESULT_OK);
					} catch (IOException e) {
						Log.e("refusal", String.valueOf(e.getMessage()));
						// Not set, so nothing is counted and no prompt opens.
						break;
					}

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

	private void vain(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.straps);
		dialog.setCanceledOnTouchOutside(true);
		// The transparent window background lets the layout's own background show without the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		final Button btnLockScreen = (Button) dialog.findViewById(R.id.lock_screen);
		final ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
		final Button btnHomeScreen = (Button) dialog.findViewById(R.id.home_screen);
		final Button btnHomeAndLockScreen = (Button) dialog.findViewById(R.id.home_and_lock_screen);

		btnHomeScreen.setOnClickListener(v -> {
			wear("home");
			dialog.dismiss();
		});

		btnLockScreen.setOnClickListener(v -> {
			wear("lock");
			dialog.dismiss();
		});

		closeButton.setOnClickListener(v -> dialog.dismiss());

		btnHomeAndLockScreen.setOnClickListener(v -> {
			wear("home_and_lock");
			dialog.dismiss();
		});

	}


	/**
	 * Writes the bitmap as a JPEG into the public Downloads folder. A blank album name means the
	 * folder root; the only call here passes "". An existing file of the same name is deleted
	 * first. Returns false when the file could not be written.
	 */
	private boolean yamajith(Bitmap bmp, String filename, String albumname ) {
		String yudhistira =
				Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS)
						.getAbsolutePath();

		String path;
		if (albumname == null || albumname.equals("") || albumname.trim().equals("")) {
			path = yudhistira;
		} else {
			path = yudhistira +"/"+ albumname;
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
			if(file.exists())
				file.delete();
			try (FileOutputStream fos = new FileOutputStream(file)) {
				bmp.compress(Bitmap.CompressFormat.JPEG, libyan, fos);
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
	 * chloe.
	 */
	class gerry extends AsyncTask<Integer, Void, Bitmap> {

		BitmapFactory.Options achyut;
		acintya local;

		gerry(acintya context) {
			local = context;
			achyut = new BitmapFactory.Options();
			achyut.inDither = false;
			achyut.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * Stops the native decode as well as the task, so a large image does not keep decoding
		 * after the selection moves on.
		 */
		void loren() {
			achyut.requestCancelDecode();
			super.cancel(true);
		}


		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}
			try {
				return BitmapFactory.decodeResource(local.getResources(),
						local.notably.get(params[0]), achyut);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) {
				return;
			}else if(!isCancelled() && !achyut.mCancel){
				// Only one preview bitmap is held; the old one is recycled before it is replaced.
				if (local.generating != null) {
					local.generating.recycle();
				}
				final ImageView imageView = local.chloe;
				imageView.setImageBitmap(b);
				local.generating = b;

				final Drawable drawable = imageView.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				imageView.postInvalidate();

				// Clears the reference once the preview is shown, so the next selection does not
				// try to cancel a task that is already done.
				local.fishermen = null;
			} else {
				// Cancelled: the decoded bitmap is not shown, so free it.
				b.recycle();
			}
		}

	}

	public void onItemSelected(AdapterView parent, View v, int position, long id) {

		// Cancels a decode still in flight so a fast change of selection doesn't show a stale
		// image. A new decode starts only while bulk is false.
		if(fishermen != null && fishermen.getStatus() != AsyncTask.Status.FINISHED) {fishermen.loren();}
		if(!bulk){
		fishermen = (gerry) new gerry(this).execute(position);
		}
	}


	private void perceive(Bitmap bmp) {

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/jpeg");

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "title");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// The new MediaStore row gives the chooser a content Uri to share instead of a file path.
		Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, libyan, outstream);
		} catch (Exception e) {
			System.err.println(e.toString());
			return;
		}

		intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(intent, "Share Image"));
	}



	@Override
	protected void onResume() {
		super.onResume();

		ornamental = 0;
		// onResume also runs right after onCreate, so jung is 1 there. The block runs only on the
		// second and later resumes.
		jung++;
		if (jung > 1) {
			SharedPreferences preferences = getSharedPreferences("upskirtalabhya", Context.MODE_PRIVATE);
			String fulldate = preferences.getString("decides", "");
			String tempstring = preferences.getString("abusive", "");
			Gson gson = new Gson();
			vardhana libyan = gson.fromJson(tempstring, vardhana.class);

			sapiens.loadWaterfall(coloring,fuckin,libyan.niche11,scandal,libyan.niche12,nabendu,libyan.niche13,false);

		}
	}




	private void wear(String type) {
		WallpaperManager manager = WallpaperManager.getInstance(coloring);
		int position = gabriel.getSelectedItemPosition();
		final int id =notably.get(position);
		final Bitmap bmp = BitmapFactory.decodeStream(coloring.getResources().openRawResource(id));
		try {
			switch (type) {
				// These strings must match the ones passed from the buttons in vain; any other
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

	public void onNothingSelected(AdapterView parent) {
	}

	@Override
 	protected void onDestroy() {
		super.onDestroy();
		// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so chloe is not touched
		// after the activity is gone.
		if(fishermen != null && fishermen.getStatus() != AsyncTask.Status.FINISHED) {
			fishermen.cancel(true);
			fishermen = null;
		}
	}
}
