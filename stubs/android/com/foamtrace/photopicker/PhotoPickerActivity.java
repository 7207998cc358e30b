// Stand-in for the foamtrace PhotoPicker library (no registry serves it): a grid of the jpg/jpeg/png
// files under DCIM, Pictures and the app's own Pictures folder, newest first. SINGLE returns the
// tapped photo at once; MULTI checks up to the max total and "完成" returns them. An optional
// "拍照" tile takes a new photo. The paths come back as the ArrayList<String> extra
// "select_result" with RESULT_OK; back leaves the default RESULT_CANCELED.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_TAKE_PHOTO = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final LruCache<String, Bitmap> thumbs = new LruCache<>(120);
    private ImageCaptureManager captureManager;
    private boolean multi;
    private boolean camera;
    private int max;
    private int cell;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        multi = SelectModel.MULTI.name().equals(in.getStringExtra(EXTRA_SELECT_MODE));
        camera = in.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        max = Math.max(1, in.getIntExtra(EXTRA_SELECT_COUNT, 9));
        captureManager = new ImageCaptureManager(this);
        List<String> given = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (multi && given != null) {
            for (String path : given) { // placeholders that are not files are dropped
                if (path != null && new File(path).isFile() && chosen.size() < max && !chosen.contains(path)) {
                    chosen.add(path);
                }
            }
        }
        cell = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (multi) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(chosen);
                }
            });
            bar.addView(done);
        }
        adapter = new PhotoAdapter();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onTap(position);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateTitle();
        scan(); // the storage permission is the app's to request (MainActivity does)
    }

    private void scan() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final List<File> found = new ArrayList<>();
                collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
                collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
                collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), found);
                Collections.sort(found, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photos.clear();
                        photos.addAll(chosen);
                        for (File file : found) {
                            if (!chosen.contains(file.getAbsolutePath())) {
                                photos.add(file.getAbsolutePath());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                if (!name.startsWith(".")) {
                    collect(file, out);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(file);
            }
        }
    }

    private void onTap(int position) {
        if (camera && position == 0) {
            Intent intent = captureManager.dispatchTakePictureIntent();
            try {
                if (intent == null) {
                    throw new ActivityNotFoundException();
                }
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                captureManager.finishCapture(false);
                Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String path = photos.get(position - (camera ? 1 : 0));
        if (!multi) {
            finishWith(Collections.singletonList(path));
        } else if (!chosen.remove(path)) {
            if (chosen.size() >= max) {
                Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            chosen.add(path);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        String path = captureManager.finishCapture(resultCode == RESULT_OK);
        if (path == null) {
            return;
        }
        if (!multi) {
            finishWith(Collections.singletonList(path));
            return;
        }
        photos.add(0, path);
        if (chosen.size() < max) {
            chosen.add(path);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        worker.shutdownNow();
        super.onDestroy();
    }

    private void updateTitle() {
        title.setText(multi ? "选择图片 " + chosen.size() + "/" + max : "选择图片");
    }

    private void finishWith(List<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(paths));
        setResult(RESULT_OK, data);
        finish();
    }

    /** Decodes a file scaled down by a power of two to about {@code size} pixels; null if unreadable. */
    static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (camera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return camera && position == 0 ? null : photos.get(position - (camera ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (camera && position == 0) {
                TextView tile = new TextView(PhotoPickerActivity.this);
                tile.setText("拍照");
                tile.setGravity(Gravity.CENTER);
                tile.setTextColor(Color.WHITE);
                tile.setBackgroundColor(Color.DKGRAY);
                tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                return tile;
            }
            FrameLayout frame;
            if (convertView instanceof FrameLayout) {
                frame = (FrameLayout) convertView;
            } else {
                frame = new FrameLayout(PhotoPickerActivity.this);
                frame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                ImageView image = new ImageView(PhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(PhotoPickerActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                check.setVisibility(multi ? View.VISIBLE : View.GONE);
                frame.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            final String path = (String) getItem(position);
            final ImageView image = (ImageView) frame.getChildAt(0);
            ((CheckBox) frame.getChildAt(1)).setChecked(chosen.contains(path));
            image.setTag(path);
            Bitmap cached = thumbs.get(path);
            image.setImageBitmap(cached);
            if (cached == null) {
                worker.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!path.equals(image.getTag())) {
                            return; // the cell was reused before its turn came
                        }
                        final Bitmap bitmap = decode(path, cell);
                        if (bitmap != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    thumbs.put(path, bitmap);
                                    if (path.equals(image.getTag())) {
                                        image.setImageBitmap(bitmap);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            return frame;
        }
    }
}
