/*
 * Lets the user edit one image and return it to the calling activity. The file named by the
 * "extra_file" argument is loaded into both a MotionImageVIew, which holds selectable sprites
 * including text, and a GPUImageView. Four seek bars write values into filterSettings. Each change
 * rebuilds the whole filter group, captures the GPU render in the background and puts the captured
 * bitmap back into the motion view. Text sprites get their font from a three-column font grid and
 * their text from an EditText shown on double tap. Done saves the motion view's final image to the
 * cache and returns it as a one-file list.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bolts.Task;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.calralix.sybetix.activity.CreatePostActivity;
import jp.co.calralix.sybetix.adapter.ListFontAdapter;
import jp.co.calralix.sybetix.customview.MotionImageVIew;
import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Executors;
import app.util.BindingAdapters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import app.ui.booking.BaseFragment;
import app.booking.data.ResourceLists;
import app.booking.data.FloatRect;
import app.util2.FontProvider;
import app.util2.OffsetFilter;
import app.util2.ViewUtils;
import p.a.b.a.w.sprite.Sprite;
import p.a.b.a.w.sprite.TextConfig;
import p.a.b.a.w.sprite.TextSprite;

/**
 * The motion view reports sprite selection and double taps back through this callback.
 */
public class PreviewImageFragment extends BaseFragment implements MotionImageVIew.MotionViewCallback {

    @BindView(R.id.filterIm) public GPUImageView gpuImageView;
    @BindView(R.id.img_content) public MotionImageVIew mImgContent;
    @BindView(R.id.tv_size) public TextView tvSize;
    @BindView(R.id.ll_image_filter)
    public LinearLayout llImageFilter;
    @BindView(R.id.ll_add_text)
    public LinearLayout llAddText;
    @BindView(R.id.ll_edit_filter)
    public LinearLayout llEditFilter;
    @BindView(R.id.rv_font)
    public RecyclerView rvFont;
    @BindView(R.id.et_change_text)
    public EditText etChangeText;
    @BindView(R.id.ll_bottom_tool)
    public LinearLayout llBottomTool;
    @BindView(R.id.iv_filter_first) public GPUImageView ivFilterFirst;
    @BindView(R.id.iv_filter_second) public GPUImageView ivFilterSecond;
    @BindView(R.id.iv_filter_third) public GPUImageView ivFilterThird;
    @BindView(R.id.tv_brightness_filter) public TextView tvBrightnessFilter;
    @BindView(R.id.tv_smooth_filter) public TextView tvSmoothFilter;
    @BindView(R.id.sb_smooth) public SeekBar sbSmooth;
    @BindView(R.id.tv_tone_filter) public TextView tvToneFilter;
    @BindView(R.id.sb_tone) public SeekBar sbTone;
    @BindView(R.id.sb_brightness) public SeekBar sbBrightness;
    @BindView(R.id.tv_sharpness_filter) public TextView tvSharpnessFilter;
    @BindView(R.id.sb_sharpness) public SeekBar sbSharpness;

    /**
     * Set from the fragment arguments in onCreate and replaced by onActivityResult when another
     * file comes back.
     */
    public File imageFile;
    /**
     * The most recently decoded bitmap, before any filter is applied.
     */
    public Bitmap originalBitmap;
    public View rootView;
    public ListFontAdapter fontAdapter;
    public FontProvider fontManager;
    /**
     * Filter values indexed by edge: left holds smoothing, top holds tone, bottom holds brightness
     * and right holds sharpness, each already scaled from seek bar progress.
     */
    public FloatRect filterSettings;

    @Override
    public void onEntityDoubleTapped(@NonNull Sprite entity) {
        showTextInput();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carries a new file; any other result leaves the current image
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            imageFile = (File) data.getSerializableExtra("extra_file");
            RequestBuilder<Drawable> requestBuilder= Glide.with(getContext()).load(imageFile);
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

            // Hardware bitmaps exist from API 26, and software cannot read their pixels, so they
            // are disallowed for a bitmap that is handed to GPUImage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestOptions.disallowHardwareConfig();
            }

            requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            requestBuilder = requestBuilder.apply(requestOptions);
            requestBuilder.into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Drawable drawable = (Drawable)resource;
                    // The cast assumes Glide returned a BitmapDrawable for this file.
                    Bitmap imageBitmap = ((BitmapDrawable) drawable).getBitmap();
                    originalBitmap = imageBitmap;
                    mImgContent.setImageBitmap(imageBitmap);
                    // The previous image in GPUImage is released before the new one is set; the
                    // first load in onViewCreated has nothing to release.
                    gpuImageView.getGPUImage().deleteImage();
                    gpuImageView.setImage(imageBitmap);
                }
            });
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // onCreate runs before onViewCreated, so imageFile is ready for the first load; the
        // argument bundle must be present.
        imageFile = (File) getArguments().getSerializable("extra_file");
        fontManager = new FontProvider(getResources());
        filterSettings = new FloatRect();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means only this fragment's menu appears.
        menu.clear();
        inflater.inflate(R.menu.menu_preview_image, menu);
        setMenuTextAction(menu.findItem(R.id.menu_item_done), getString(R.string.common_done), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the same view within 300 ms are ignored, so one result is saved per
                // press.
                if (!ViewUtils.isClickAllowed(v, 300)) return;
                // The saved image comes from the motion view, not the GPU view; applyFilters
                // copies each filtered render into the motion view.
                Bitmap finalBitmap = mImgContent.getFinalImage();
                File file = BindingAdapters.saveBitmapToCache(finalBitmap, BindingAdapters.newImageFileName());
                Intent resultIntent = new Intent(getContext(), CreatePostActivity.class);
                ArrayList<File> fileList = new ArrayList<>();
                fileList.add(file);
                // An ArrayList is Serializable, so the one-file list can travel as an intent
                // extra.
                resultIntent.putExtra("extra_file_list", fileList);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_preview_image, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImgContent.setMotionViewCallback(this);

        // The loading indicator stays visible until Glide delivers the first bitmap.
        ViewUtils.setLoadingVisible(rootView, true);

        // Both views are made square by giving them a height equal to the screen width.
        mImgContent.getLayoutParams().height = ResourceLists.screenWidth;
        gpuImageView.getLayoutParams().height = ResourceLists.screenWidth;
        RequestBuilder<Drawable> requestBuilder=Glide.with(getContext()).load(imageFile);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestOptions.disallowHardwareConfig();
        }

        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        requestBuilder = requestBuilder.apply(requestOptions);
        requestBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                Drawable drawable = (Drawable)resource;
                Bitmap imageBitmap = ((BitmapDrawable) drawable).getBitmap();
                originalBitmap = imageBitmap;
                mImgContent.setImageBitmap(imageBitmap);
                gpuImageView.setImage(imageBitmap);
                ViewUtils.setLoadingVisible(rootView, false);
            }
        });

        // The font grid has three columns; the same manager is given to the adapter and to the
        // RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The adapter receives a copy of the font list, not the provider's own list.
        fontAdapter = new ListFontAdapter(getContext(), new ArrayList<>(fontManager.fonts), gridLayoutManager, fontManager);
        fontAdapter.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A font tap has an effect only while a text sprite is selected; a tap with
                // another sprite selected, or none, is ignored.
                TextSprite textSprite = getSelectedTextEntity();
                if (textSprite != null) {
                    // the tag of a font item holds its typeface
                    String fontPath = (String) v.getTag();
                    TextConfig textLayer = (TextConfig) textSprite.transform;
                    textLayer.style.label = fontPath;
                    // The sprite is re-rendered with its new style, and the view is then
                    // invalidated so the change is drawn.
                    textSprite.render(true);
                    mImgContent.invalidate();
                }
            }
        };
        fontAdapter.setLoadMoreEnabled(false);
        rvFont.setHasFixedSize(true);
        rvFont.setAdapter(fontAdapter);
        rvFont.setLayoutManager(gridLayoutManager);

        sbSmooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Filters update only when the finger lifts, not on every progress change, because
                // each update rebuilds the filter group and recaptures the image.
                FloatRect filterSettings = PreviewImageFragment.this.filterSettings;

                tvSmoothFilter.setText(seekBar.getProgress()+"");
                // Smoothing is progress / 100, for example 50 gives 0.5.
                filterSettings.left = seekBar.getProgress() / 100f;
                applyFilters(gpuImageView, filterSettings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        sbTone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FloatRect filterSettings = PreviewImageFragment.this.filterSettings;

                tvToneFilter.setText(seekBar.getProgress()+"");
                // Tone is progress / 100, for example 30 gives 0.3.
                filterSettings.top = seekBar.getProgress() / 100f;
                applyFilters(gpuImageView, filterSettings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FloatRect filterSettings = PreviewImageFragment.this.filterSettings;

                tvBrightnessFilter.setText(seekBar.getProgress()+"");
                // Brightness is progress / 300, for example 150 gives 0.5.
                filterSettings.bottom = seekBar.getProgress() / 300f;
                applyFilters(gpuImageView, filterSettings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        sbSharpness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FloatRect filterSettings = PreviewImageFragment.this.filterSettings;

                tvSharpnessFilter.setText(seekBar.getProgress()+"");
                // Sharpness is progress / 25, for example 50 gives 2.0.
                filterSettings.right = seekBar.getProgress() / 25f;
                applyFilters(gpuImageView, filterSettings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    @Override
    public void onEntitySelected(@Nullable Sprite entity) {
        // Any selection change, including to no sprite, hides the keyboard.
        ViewUtils.hideKeyboard(getActivity());
    }

    @Nullable
    public final TextSprite getSelectedTextEntity() {
        // Returns the selection only when it is a text sprite, and null before the view is bound.
        if (mImgContent != null && mImgContent.getSelectedEntity() instanceof TextSprite) {
            return (TextSprite) mImgContent.getSelectedEntity();
        } else {
            return null;
        }
    }

    /**
     * Builds a new group from all four stored values on every call, so the order in which the
     * sliders were moved does not change the result.
     */
    public final void applyFilters(GPUImageView imageView, FloatRect filterSettings) {
        OffsetFilter shadowFilter = new OffsetFilter(filterSettings.left, filterSettings.top);
        GPUImageSharpenFilter multiVary = new GPUImageSharpenFilter(filterSettings.right);
        jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter brightness = new jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter(filterSettings.bottom);

        ArrayList<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> listFilters = new ArrayList<>();
        // the tone filter is only applied once smooth or tone is set
        if (filterSettings.left > 0 || filterSettings.top > 0) {
            listFilters.add(shadowFilter);
        }
        // Sharpen and brightness are always in the group, even while their stored values are still
        // at FloatRect's defaults.
        listFilters.add(multiVary);
        listFilters.add(brightness);

        // The group applies its filters in list order: the offset filter (when present), then
        // sharpen, then brightness.
        GPUImageFilterGroup group = new GPUImageFilterGroup(listFilters);
        imageView.setFilter(group);
        // The capture waits for the GPU view to render, so it runs off the main thread; the
        // filtered bitmap then replaces the motion view's image on it. If interrupted, the
        // previous image stays.
        Task.callInBackground(gpuImageView::capture).continueWith(task -> {
            if (task.getError() != null) {
                task.getError().printStackTrace();
            } else {
                // The continuation runs on the UI thread, where the motion view may be updated.
                mImgContent.setImageBitmap(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Does nothing unless the current selection is a text sprite.
     */
    public final void showTextInput() {
        if (getSelectedTextEntity() != null) {
            etChangeText.setVisibility(View.VISIBLE);
            // Each call adds another watcher to the same EditText.
            etChangeText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The selection is read again on every edit, so typed text goes to whichever
                    // text sprite is selected at that moment.
                    TextSprite textSprite = getSelectedTextEntity();
                    if (textSprite != null) {
                        TextConfig textLayer = ((TextConfig)textSprite.transform);
                        if (!s.equals(textLayer.text)) {
                            textLayer.text = s.toString();
                            textSprite.render(true);
                            mImgContent.invalidate();
                        }
                    }
                }
            });
            // The field takes focus before the soft keyboard is requested, so the keyboard opens
            // for this field.
            etChangeText.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etChangeText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
