/*
 * Builds an edited picture by laying text and image stickers over a background in a StickerView,
 * with the extra "from" choosing one of five entry modes. A template is downloaded and unzipped,
 * then parsed on the main thread and scaled to 4/5 of the screen width by initTemplate. A draft is
 * read from a JSON file and rebuilt from stored sizes and matrices by initDraftTemplate, and the
 * three diy modes only size an empty canvas. The selected sticker (operationSticker), the canvas
 * size, the background path (makeUrl) and the background color index are shared state. The click
 * handlers, the activity-result callback and saveToDraft all read or change that state. Saving
 * writes the canvas to an image file and serialises every sticker's ViewInfo, matrix and the
 * background into a new draft JSON.
 */
package com.braterex.textimagemaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.DraftInfo;
import com.braterex.textimagemaster.bean.EditInfo;
import com.braterex.textimagemaster.bean.ViewInfo;
import com.braterex.textimagemaster.databinding.ActivityMakerDetailBinding;
import com.braterex.textimagemaster.stickerlibrary.DrawableSticker;
import com.braterex.textimagemaster.stickerlibrary.Sticker;
import com.braterex.textimagemaster.stickerlibrary.StickerView;
import com.braterex.textimagemaster.stickerlibrary.TextSticker;
import com.braterex.textimagemaster.ui.common.ImageSelectHelper;
import com.braterex.textimagemaster.ui.dialog.AddTextDialog;
import com.braterex.textimagemaster.ui.dialog.InputTextDialog;
import com.braterex.textimagemaster.ui.fragment.ColorFragment;
import com.braterex.textimagemaster.ui.fragment.FontFragment;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.DownloadUtil;
import com.braterex.textimagemaster.utils.FileUtil;
import com.braterex.textimagemaster.utils.PreferencesUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen that lays text and image stickers over a background. The "from" extra chooses the
 * entry mode; a template's zip is downloaded and unpacked, and it loads once that folder arrives
 * through the handler at the bottom.
 */
public class MakerDetaliActivity extends AppCompatActivity {
    private static final String TAG = "MakerDetaliActivity";
    public static final String MAKE_STYLE = "make_style";
    public static final int  HORIZONTAL_STYLE = 7;
    public static final int  VERTICAL_STYLE = 6;

    private static final int FONT_REQUEST = 1;//字体设置
    private static final int ADD_IMAGE_REQUEST = 2;//添加图片请求
    private static final int EXCHANGE_IMAGE_REQUEST = 3;//替换图片请求
    private static final int EXCHANGE_IMAGE_CROP_REQUEST=4;//替换图片裁剪请求
    private static final int ADD_ICON_REQUEST=8;
    private static final int ADD_BG_REQUEST=9;//背景处理的请求
    /**
     * The one launcher serves the background, colored-text and sticker screens. Its single
     * callback in onRegisterIntent tells the results apart by result code and the "result_type"
     * extra.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    /**
     * Folder the template zip was unpacked into. The handler sets it just before initTemplate,
     * which resolves the background and image-sticker paths against it. In draft mode nothing
     * shown sets it, so it stays null.
     */
    private String currentDir;




    /**
     * Extra keys: TITLE and CARD_ZIP_URL are read in template mode, TXT_PATH in draft mode, and
     * IS_VIP fills isNeedVip for every mode.
     */
    public static final String TITLE = "title";
    public static final String CARD_ZIP_URL = "card_zip_url";
    public static final String TXT_PATH = "txt_path";
    public static final String BG_URL = "bg_url";
    public static final String IS_VIP="isvip";
    public static final String ISVERTICAL = "isVertical";

    private Fragment fontFragment;
    private Fragment colorFragment;
    /**
     * Currently selected sticker; null until a sticker is added or clicked. resetOperationSticker
     * sets it, and so does imageCopyClick for the new copy. The edit, copy, layer, delete, font
     * and color actions all act on it.
     */
    private Sticker operationSticker;
    /**
     * Background image path or URL, written into the draft. It is set by the template, draft and
     * diy-image modes and whenever the background screen returns an image.
     */
    private String makeUrl;

    private boolean isNeedVip=false;


    private String title;

    private String cardZipUrl;

    /**
     * One Gson instance both parses template and draft JSON into DraftInfo and writes DraftInfo
     * back out in saveToDraft.
     */
    private Gson gson=new Gson();

    private String from;
    /**
     * Canvas size in pixels, applied to the sticker view's layout params and saved in drafts.
     * coverWidth also caps horizontal text width in editText and is handed to AddTextDialog.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * Set to the number of ViewInfos when a template or draft is loaded.
     */
    private int onlineTotalStickerNumber = 0;
    private int addStickerNumber = 0;

    /**
     * One dialog instance is reused; textEditClick replaces its content and finish listener on
     * every call.
     */
    private InputTextDialog  textDialog;

    /**
     * Index into Constants.bgColors for a plain-color background, or -1 when the background is an
     * image. saveToDraft stores it, and initDraftTemplate uses it to choose between setting the
     * color and loading makeUrl.
     */
    private int coverBgColorIndex=-1;


    private ActivityMakerDetailBinding binding;

    /**
     * Either 2006 or 2007, set by textColorClick or textBackgroundClick. setTextColor reads it to
     * decide whether the text color or the text background changes.
     */
    private int colorType;
    private PreferencesUtil sharedPreferencesUtil;


    /**
     * Runs initData first and registers the result launcher second. Both run inside onCreate,
     * which matters because AndroidX requires registerForActivityResult before the activity
     * reaches STARTED. initData launches nothing that needs the launcher, so this order works.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maker_detail);
        // Hands this activity to the layout's "maker" binding variable, so the layout can reach
        // the public click methods below.
        binding.setMaker(this);
        initData();
        onRegisterIntent();

    }

    /**
     * Registers the callback shared by every screen started through intentActivityResultLauncher.
     * RESULT_OK changes the background. The COLOR_TEXT_RESULT code and the 2010 code each add an
     * image sticker, via a file path in the first case and via a downloaded bitmap in the second.
     */
    private void onRegisterIntent(){
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null) {
                    Intent intent = result.getData();
                    Log.d(TAG, "result code = " + result.getResultCode());
                    if (result.getResultCode() == RESULT_OK) {
                        String resultType = intent.getStringExtra("result_type");
                        // Only the exact string "RESULT_TYPE_COLOR" selects a color background;
                        // any other value of result_type is treated as an image background.
                        if (resultType.equals("RESULT_TYPE_COLOR")) {
                            // Defaults to 0 when the extra is absent, so an empty color result
                            // picks the first color; only an explicit -1 is skipped.
                            int position = intent.getIntExtra("color_bg", 0);
                            if (position != -1) {
                                binding.sourceImage.setImageResource(Constants.bgColors[position]);
                                // Remembering the index lets saveToDraft record a color background
                                // instead of makeUrl.
                                coverBgColorIndex=position;
                            }
                        } else {
                            String imageUrl = intent.getStringExtra("image_bg");
                            Log.d(TAG, "image url = " + imageUrl);
                            if (!TextUtils.isEmpty(imageUrl)) {
                                // Resetting to -1 marks the background as an image, so a reloaded
                                // draft loads makeUrl rather than a color.
                                coverBgColorIndex=-1;
                                makeUrl = imageUrl;
                                // Glide loads asynchronously, so the background changes only when
                                // onResourceReady fires; makeUrl is already updated before that.
                                Glide.with(MakerDetaliActivity.this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        binding.sourceImage.setImageBitmap(resource);
                                    }
                                });
                            }
                        }
                    }else if(result.getResultCode()==Constants.COLOR_TEXT_RESULT){
                        String imageUrl=intent.getStringExtra("image_url");
                        toSetColorText(imageUrl);
                    }else if (result.getResultCode() == 2010) {
                        String imageUrl = intent.getStringExtra("image_bg");
                        Log.d(TAG, "image url = " + imageUrl);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // This result arrives as a URL or path rather than a local file. The
                            // bitmap is loaded first and written to a file, because toSetColorText
                            // decodes from a file path.
                            Glide.with(MakerDetaliActivity.this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The saved file's path becomes the sticker's ViewInfo image
                                    // path, which imageCopyClick and drafts later decode again.
                                    String  path=FileUtil.saveBitmap(resource);
                                    toSetColorText(path);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Decodes the file, wraps it in a DrawableSticker and adds it with the sticker view's own
     * default placement. Only then does it attach a ViewInfo with the sticker's size, the path and
     * type 1. Type 1 is the value initTemplate and initDraftTemplate test to rebuild a sticker as
     * an image rather than as text.
     */
    private void toSetColorText(String path){
        Bitmap bitmap=BitmapFactory.decodeFile(path);
        final DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap));
        binding.stickerView.addSticker(drawableSticker);
        ViewInfo viewInfo=new ViewInfo();
        viewInfo.setWidth(drawableSticker.getWidth());
        viewInfo.setHeight(drawableSticker.getHeight());
        viewInfo.setImagePath(path);
        viewInfo.setType(1);
        drawableSticker.setViewInfo(viewInfo);
    }


    /**
     * Entry point for gallery picks from addImageClick; it shares the same path-to-sticker steps
     * as color-text results.
     */
    void addImageSticker(String path) {
        toSetColorText(path);
    }


    /**
     * Reads the entry mode from the intent and prepares the canvas for that mode. It then creates
     * the preference helper and the text dialog for every mode, and installs the sticker listener.
     * In template mode the stickers only arrive later through the handler, so the listener is
     * already in place when they are added.
     */
    private void initData(){
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        from = intent.getStringExtra("from");
        isNeedVip=intent.getBooleanExtra(MakerDetaliActivity.IS_VIP,false);
        Log.d(TAG, "from = " + from);
        // The zip is downloaded and unpacked into its own folder; the stickers arrive when the
        // handler receives MSG_DOWNLOAD_COMPLETE. A failed download closes the screen.
        if ("from_template".equals(from)) {
            title = intent.getStringExtra(TITLE);
            cardZipUrl = intent.getStringExtra(CARD_ZIP_URL);
            // Download callbacks reach the UI only through the handler message and runOnUiThread,
            // so all view work happens on the main thread.
            DownloadUtil.get().download(cardZipUrl, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    try {
                        // The unzipped folder's absolute path travels as the message object; the
                        // handler stores it in currentDir.
                        File dir = DownloadUtil.get().unzip(DownloadUtil.get().getFile(cardZipUrl));
                        handler.obtainMessage(MSG_DOWNLOAD_COMPLETE, dir.getAbsolutePath()).sendToTarget();
                    } catch (IOException e) {
                        Log.d(TAG, "unzip failed: " + e);
                        // An unzip failure reuses the download-failure path, which shows the
                        // parse-error toast and closes the screen.
                        onDownloadFailed();
                    }
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MakerDetaliActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            });
        } else if ("from_draft".equals(from)) {
            String txtPath = intent.getStringExtra(TXT_PATH);
            // The draft file holds JSON written by saveToDraft. A syntax error is logged and
            // leaves draftInfo null, which the check below turns into a toast and finish.
            String txtResult = FileUtil.readTextFile(txtPath);
            Log.d(TAG, "draft json:" + txtResult);
            DraftInfo draftInfo = null;
            try {
                draftInfo = gson.fromJson(txtResult, DraftInfo.class);
            } catch (JsonSyntaxException e) {
                Log.d(TAG, "draft json: " + e);
            }
            if (draftInfo == null || draftInfo.getViewInfos() == null) {
                Toast.makeText(MakerDetaliActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            initDraftTemplate(draftInfo);
        } else if ("from_diy".equals(from)) {
            showAllAddView();
            binding.spinKit.setVisibility(View.GONE);
            // prop is a height-to-width ratio; 0, also the default when the extra is missing,
            // means a full-screen canvas (see initDiyTemplate).
            float prop = intent.getFloatExtra("prop", 0);
            initDiyTemplate(prop);
        }else if("from_diy_custome".equals(from)){
            showAllAddView();
            binding.spinKit.setVisibility(View.GONE);
            // Width and height fall back to the screen size when the caller passes none.
            coverWidth = intent.getIntExtra("width", CommonUtils.getScreenWidth(this));
            coverHeight = intent.getIntExtra("height", CommonUtils.getScreenHeight(this));
            ViewGroup.LayoutParams ll = binding.stickerView.getLayoutParams();
            ll.width = coverWidth;
            ll.height = coverHeight;
            binding.stickerView.setLayoutParams(ll);
            // The canvas starts on bgColors[18], and recording the index lets a draft restore the
            // same background.
            binding.sourceImage.setImageResource(Constants.bgColors[18]);
            coverBgColorIndex=18;
        } else if ("from_diy_image".equals(from)) {
            showAllAddView();
            binding.spinKit.setVisibility(View.GONE);
            makeUrl = intent.getStringExtra("image_url");
            // Wide images are shrunk to 4/5 of the screen width with the aspect ratio kept.
            // Example: screen 1080, image 2000x1500 gives coverWidth 864 and coverHeight
            // (int)(1500/2000*864) = 648. An image no wider than the screen keeps its own size.
            Bitmap bitmap = BitmapFactory.decodeFile(makeUrl);
            if (bitmap.getWidth() > CommonUtils.getScreenWidth(this)) {
                coverWidth = (int) (CommonUtils.getScreenWidth(this) * 4 / 5f);
                coverHeight = (int) (bitmap.getHeight() * 1f / bitmap.getWidth() * coverWidth);
            } else {
                coverWidth = bitmap.getWidth();
                coverHeight = bitmap.getHeight();
            }
            ViewGroup.LayoutParams ll = binding.stickerView.getLayoutParams();
            ll.width = coverWidth;
            ll.height = coverHeight;
            binding.stickerView.setLayoutParams(ll);
            binding.sourceImage.setImageBitmap(bitmap);
        }
        sharedPreferencesUtil=new PreferencesUtil(this);
        textDialog=new InputTextDialog();
        // The center guide lines show while a sticker is touched and hide again on click or when a
        // drag finishes. Adding or clicking a sticker selects it and switches the toolbar through
        // resetOperationSticker.
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                resetOperationSticker(sticker);
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                resetOperationSticker(sticker);
                binding.centerLineOne.setVisibility(View.GONE);
                binding.centerLineTwo.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                binding.centerLineOne.setVisibility(View.GONE);
                binding.centerLineTwo.setVisibility(View.GONE);
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                binding.centerLineOne.setVisibility(View.VISIBLE);
                binding.centerLineTwo.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Shows the text toolbar for a TextSticker and the image toolbar for a DrawableSticker. A
     * sticker of any other type leaves both as they were, but it is still selected and the
     * add-operator bar still replaces the main bar.
     */
    private void resetOperationSticker(Sticker sticker){
        if (sticker instanceof TextSticker) {
            binding.textOperation.setVisibility(View.VISIBLE);
            binding.imageOperation.setVisibility(View.GONE);
        } else if (sticker instanceof DrawableSticker) {
            binding.textOperation.setVisibility(View.GONE);
            binding.imageOperation.setVisibility(View.VISIBLE);
        }
        binding.allAddOperator.setVisibility(View.VISIBLE);
        binding.allOperation.setVisibility(View.GONE);
        operationSticker = sticker;
    }

    /**
     * Hides both per-sticker toolbars and the add-operator bar and shows the main bar; the diy
     * modes start in this state.
     */
    private void showAllAddView() {
        binding.textOperation.setVisibility(View.GONE);
        binding.imageOperation.setVisibility(View.GONE);
        binding.allAddOperator.setVisibility(View.GONE);
        binding.allOperation.setVisibility(View.VISIBLE);
    }

    /**
     * prop 0 gives a full-screen canvas. Otherwise the width is 4/5 of the screen and the height
     * is width * prop. Example: screen 1080 and prop 1.5 give 864 by (int)(864*1.5) = 1296. The
     * background then starts on bgColors[18], as in the custom-size mode.
     */
    private void initDiyTemplate(float prop) {
        Log.d(TAG, "initDiyTemplate: prop = " + prop);
        if (prop == 0) {
            coverWidth = CommonUtils.getScreenWidth(this);
            coverHeight = CommonUtils.getScreenHeight(this);
        } else {
            coverWidth = (int) (CommonUtils.getScreenWidth(this) * 4 / 5f);
            coverHeight = (int) (coverWidth * prop);
        }
        ViewGroup.LayoutParams ll = binding.stickerView.getLayoutParams();
        ll.width = coverWidth;
        ll.height = coverHeight;
        binding.stickerView.setLayoutParams(ll);
        binding.sourceImage.setImageResource(Constants.bgColors[18]);
        coverBgColorIndex=18;
    }

    /**
     * Writes the canvas to a new image file, opens the success screen with its path, and then
     * records a draft. The draft's tempPath is that image path, so the draft refers to the picture
     * just saved.
     */
    public void onSaveClick(View view) {
        File imagePath = FileUtil.createImageFile();
        binding.stickerView.save(imagePath);
        Intent intent = new Intent(MakerDetaliActivity.this, SaveSuccessActivity.class);
        intent.putExtra("image_path", imagePath.getAbsolutePath());
        startActivity(intent);
        saveToDraft(imagePath.getAbsolutePath());
    }

    public void  onBackClick(View view){
       finish();
    }

    /**
     * changeBGClick, addColorTextClick and addStickerClick all launch through the shared launcher;
     * their results are handled in onRegisterIntent.
     */
    public void changeBGClick(View view) {
        Intent intent = new Intent(MakerDetaliActivity.this, BackgroundActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    public void addColorTextClick(View view) {
        Intent intent = new Intent(MakerDetaliActivity.this, ColorTextActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    /**
     * Creates no sticker here. The dialog is given this activity, the sticker view and the canvas
     * width, so text sizing can use coverWidth.
     */
    public void addTextClick(View view) {
        AddTextDialog addTextDialog = new AddTextDialog();
        addTextDialog.setContext(this);
        addTextDialog.setStickerViewPoster(binding.stickerView);
        addTextDialog.setCoverWidth(coverWidth);
        addTextDialog.show(getSupportFragmentManager());
    }

    public void closeDialogClick(View view){
        binding.dialogAll.setVisibility(View.GONE);
    }

    /**
     * Limits the picker to one image and turns the first result's real path into an image sticker;
     * a cancel or an empty result changes nothing.
     */
    public void addImageClick(View view) {
        ImageSelectHelper imageSelectHelper = new ImageSelectHelper();
        imageSelectHelper.setMaxSelectNum(1);
        imageSelectHelper.selectImage(this, new ImageSelectHelper.OnSelectListener() {
            @Override
            public void onResult(@Nullable ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    LocalMedia media = result.get(0);
                    addImageSticker(media.getRealPath());

                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void addStickerClick(View view){
        Intent intent = new Intent(MakerDetaliActivity.this, StickerImageActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    /**
     * Each of the three guards (no selection, no ViewInfo, no EditInfo) shows the same toast, so
     * only stickers carrying text data can be edited. Line breaks are stripped before display
     * because vertical text is stored one character per line. editText adds them back.
     */
    public void textEditClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ViewInfo viewInfo = operationSticker.getViewInfo();
        if (viewInfo == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        EditInfo editInfo = viewInfo.getEditInfo();
        if (editInfo == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        String text = editInfo.getText();
        text = text.replace("\n", "");
        textDialog.setContent(text);
        textDialog.show(getSupportFragmentManager());
        // The listener is installed after show on the reused dialog. An empty entry only shows a
        // toast and keeps the old text.
        textDialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String textString) {
                if(TextUtils.isEmpty(textString)){
                    Toast.makeText(MakerDetaliActivity.this,R.string.please_input_content,Toast.LENGTH_SHORT).show();
                    return;
                }
                editText(textString);
            }
        });
    }

    /**
     * The font fragment is created once and reused. commitAllowingStateLoss lets the replace go
     * through even after the activity's state has been saved. The panel appears at once, unlike
     * the 500 ms delay in initColorFragment.
     */
    public void textFontClick(View view) {
        if (fontFragment == null) {
            fontFragment = new FontFragment();
        }
        binding.dialogTitle.setText(R.string.font);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_fragment, fontFragment)
                .commitAllowingStateLoss();
        binding.dialogAll.setVisibility(View.VISIBLE);
    }

    public void textColorClick(View view) {
        binding.dialogTitle.setText(R.string.font_color);
        // 2006: text color
        colorType=2006;
        initColorFragment();
    }

    public void textBackgroundClick(View view) {
        binding.dialogTitle.setText(R.string.text_bg_color);
        // 2007: text background color
        colorType=2007;
        initColorFragment();
    }

    /**
     * The color fragment is created once and swapped into the same frame as the font fragment. The
     * panel is shown 500 ms after the transaction is queued, and the picked color reaches
     * setTextColor with colorType deciding its target.
     */
    void initColorFragment(){
        if (colorFragment == null) {
            colorFragment = new ColorFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_fragment, colorFragment)
                .commitAllowingStateLoss();
        binding.dialogAll.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.dialogAll.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Builds a new TextSticker from a separate copy of the selected sticker's ViewInfo, so editing
     * the copy leaves the original's data alone. Font and background are applied only when set. A
     * negative x uses default placement. Otherwise the copy sits 10 px right and below in scaled
     * units: x 100 with scale 0.8 gives 100*0.8+10 = 90.
     */
    public void textcopyClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ViewInfo viewInfo = copyViewInfo(operationSticker.getViewInfo());
        if (viewInfo.getEditInfo() != null) {
            float scale = viewInfo.getScale();
            EditInfo editInfo = viewInfo.getEditInfo();
            TextSticker textSticker = new TextSticker(this, viewInfo.getWidth(), viewInfo.getHeight());
            textSticker.setText(editInfo.getText());
            textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
            textSticker.setTextBold(editInfo.isBold());
            textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));

            if(!TextUtils.isEmpty(editInfo.getFontUrl())){
                textSticker.setTextFont(editInfo.getFontUrl());
            }
            if(!TextUtils.isEmpty(editInfo.getBgColor())){
                textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
            }
            textSticker.resizeText();
            textSticker.setViewInfo(viewInfo);
            if (viewInfo.getX() < 0) {
                binding.stickerView.addSticker(textSticker);
            } else {
                binding.stickerView.addSticker(textSticker, viewInfo.getX() * scale + 10, viewInfo.getY() * scale + 10);
            }
        }
    }

    /**
     * A negative position counts as no selection. Otherwise the sticker moves to the last layer
     * index, count - 1, which is drawn last.
     */
    public void textTopClick(View view) {
        if (operationSticker == null || operationSticker.getPosition() < 0) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.stickerView.sendToLayer(operationSticker.getPosition(), binding.stickerView.getStickerCount() - 1);
        Toast.makeText(this, R.string.has_set_to_top, Toast.LENGTH_SHORT).show();
    }

    public void textDeleteClick(View view) {
        binding.stickerView.remove(operationSticker);
    }

    /**
     * Same visibility change as showAllAddView: it leaves the per-sticker toolbars and returns to
     * the main bar.
     */
    public void allOperationClick(View view){
        binding.textOperation.setVisibility(View.GONE);
        binding.imageOperation.setVisibility(View.GONE);
        binding.allAddOperator.setVisibility(View.GONE);
        binding.allOperation.setVisibility(View.VISIBLE);
    }

    public void textSizeClick(View view){

    }



    /**
     * Rebuilds a downloaded template. showCardBg sizes the canvas from the background and returns
     * the scale. The stickers are built in a posted runnable, so they are added on a later turn of
     * the main thread, after the new layout params were set. Each ViewInfo is changed in place:
     * its scale is stored, its size is overwritten with scaled pixels, and image paths become
     * absolute. Those values are what saveToDraft later writes out.
     */
    private void initTemplate(DraftInfo draftInfo){
        ArrayList<ViewInfo> viewInfos = draftInfo.getViewInfos();
        File makeFile = new File(currentDir, draftInfo.getMakeUrl());
        if (viewInfos == null) {
            Log.d(TAG, "viewInfos null");
            return;
        }
        onlineTotalStickerNumber = viewInfos.size();

        String path = makeFile.getAbsolutePath();
        makeUrl = path;
        // A missing background file is treated like bad JSON: toast and finish, with no stickers
        // built.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(MakerDetaliActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
            finish();
        }else {
            float scale = showCardBg(path);
            binding.stickerView.post(new Runnable() {
                @Override
                public void run() {
                    // 配置AddText等图标，并显示出来。
                    binding.stickerView.configDefaultIcons();
                    binding.spinKit.setVisibility(View.GONE);
                    for (ViewInfo viewInfo : viewInfos) {
                        viewInfo.setScale(scale);
                        int width;
                        int height;
                        // Templates give a size either directly or as a box. With width 0 the size
                        // comes from x1-x and y1-y: x 50, x1 350 and scale 0.5 give width
                        // (int)(300*0.5) = 150.
                        if (viewInfo.getWidth() != 0) {
                            width = (int) (viewInfo.getWidth() * scale);
                            height = (int) (viewInfo.getHeight() * scale);
                        } else {
                            width = (int) ((viewInfo.getX1() - viewInfo.getX()) * scale);
                            height = (int) ((viewInfo.getY1() - viewInfo.getY()) * scale);
                        }
                        viewInfo.setHeight(height);
                        viewInfo.setWidth(width);
                        // Type 1 is an image sticker and any other type is text. Text entries
                        // without an EditInfo are skipped, so not every ViewInfo becomes a
                        // sticker.
                        if (viewInfo.getType() == 1) {
                            //图片
                            String absolutePath = new File(currentDir, viewInfo.getImagePath()).getAbsolutePath();
                            Log.d(TAG, "path = " + path);
                            viewInfo.setImagePath(absolutePath);
                            Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                            Drawable drawable = new BitmapDrawable(bitmap);
                            final DrawableSticker drawableSticker = new DrawableSticker(drawable, width, height);
                            drawableSticker.setWidth(viewInfo.getWidth());
                            drawableSticker.setHeight(viewInfo.getHeight());
                            drawableSticker.setViewInfo(viewInfo);
                            // The template position is given in background pixels and is
                            // multiplied by the same scale as the size.
                            binding.stickerView.addSticker(drawableSticker, viewInfo.getX() * scale, viewInfo.getY() * scale);
                        } else {
                            //文字
                            EditInfo editInfo = viewInfo.getEditInfo();
                            if (editInfo != null) {
                                TextSticker textSticker = new TextSticker(MakerDetaliActivity.this, width, height);
                                textSticker.setText(editInfo.getText());
                                // The template text size is in background pixels, so it is scaled
                                // with everything else.
                                textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
                                textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));
                                textSticker.setTextBold(editInfo.isBold());
                                // Alignment 0, 1 and 2 map to normal, center and opposite; any
                                // other value leaves the sticker's default.
                                if (editInfo.getTextAligment() == 0) {
                                    textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                                } else if (editInfo.getTextAligment() == 1) {
                                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                                } else if (editInfo.getTextAligment() == 2) {
                                    textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                                }
                                textSticker.resizeText();
                                textSticker.setViewInfo(viewInfo);
                                if(!TextUtils.isEmpty(editInfo.getBgColor())){
                                    textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
                                }
                                binding.stickerView.addSticker(textSticker, viewInfo.getX() * scale, viewInfo.getY() * scale);
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Restores a saved draft without rescaling. The canvas takes the stored width and height, and
     * every sticker is placed by the 3x3 matrix saveToDraft recorded. Text size is multiplied by
     * each ViewInfo's stored scale, the factor initTemplate applied. The background is either the
     * stored color index or the makeUrl image loaded through Glide.
     */
    private void initDraftTemplate(DraftInfo draftInfo) {
        ArrayList<ViewInfo> viewInfos = draftInfo.getViewInfos();
        if (viewInfos == null) {
            Log.d(TAG, "viewInfos null");
            return;
        }
        onlineTotalStickerNumber = viewInfos.size();
        makeUrl = draftInfo.getMakeUrl();
        Log.d(TAG, "makeUrl = " + makeUrl);
        ViewGroup.LayoutParams ll = binding.stickerView.getLayoutParams();
        coverWidth = draftInfo.getWidth();
        coverHeight = draftInfo.getHeight();
        ll.width = coverWidth;
        ll.height = coverHeight;
        binding.stickerView.setLayoutParams(ll);

        int color = draftInfo.getBgColorIndex();
        Log.d(TAG, "color:" + color);
        // -1 means the saved background was an image. An empty makeUrl then leaves the layout's
        // default image.
        if (color != -1) {
            binding.sourceImage.setImageResource(Constants.bgColors[color]);
            coverBgColorIndex = color;
        } else {
            if (!TextUtils.isEmpty(makeUrl)) {
                Glide.with(MakerDetaliActivity.this).asBitmap().load(makeUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.sourceImage.setImageBitmap(resource);
                    }
                });
            }
        }
        binding.stickerView.post(new Runnable() {
            @Override
            public void run() {
                // 配置AddText等图标，并显示出来。
                binding.stickerView.configDefaultIcons();
                binding.spinKit.setVisibility(View.GONE);
                for (ViewInfo viewInfo : viewInfos) {
                    float scale = viewInfo.getScale();
                    int width = viewInfo.getWidth();
                    int height = viewInfo.getHeight();
                    viewInfo.setWidth(width);
                    viewInfo.setHeight(height);
                    if (viewInfo.getType() == 1) {
                        //图片
                        if (TextUtils.isEmpty(viewInfo.getImagePath())) {
                            Log.d(TAG, "load imagepath error");
                            continue;
                        }
                        // currentDir is null in draft mode. new File(null, p) then behaves like
                        // new File(p), so the path the draft stored is used as given.
                        String absolutePath = new File(currentDir, viewInfo.getImagePath()).getAbsolutePath();
                        Log.d(TAG, "path = " + makeUrl);
                        viewInfo.setImagePath(absolutePath);
                        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                        Drawable drawable = new BitmapDrawable(bitmap);
                        final DrawableSticker drawableSticker = new DrawableSticker(drawable, width, height);
                        drawableSticker.setViewInfo(viewInfo);
                        binding.stickerView.addSticker(drawableSticker, viewInfo.getMatrix());
                    } else {
                        //文字
                        EditInfo editInfo = viewInfo.getEditInfo();
                        if (editInfo != null) {
                            TextSticker textSticker = new TextSticker(MakerDetaliActivity.this, width, height);
                            textSticker.setText(editInfo.getText());
                            // Unlike textcopyClick, the font is applied here even when the stored
                            // font path is empty.
                            textSticker.setTextFont(editInfo.getFontUrl());
                            textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
                            textSticker.setTextBold(editInfo.isBold());
                            textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));
                            if (editInfo.getTextAligment() == 0) {
                                textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            } else if (editInfo.getTextAligment() == 1) {
                                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            } else if (editInfo.getTextAligment() == 2) {
                                textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            }
                            textSticker.resizeText();
                            textSticker.setViewInfo(viewInfo);
                            if (!TextUtils.isEmpty(editInfo.getBgColor())) {
                                textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
                            }
                            // Placing by the stored matrix restores translation, rotation and
                            // scale together, so x and y are not used for drafts.
                            binding.stickerView.addSticker(textSticker, viewInfo.getMatrix());
                        }

                    }
                }
            }
        });
    }

    /**
     * Fits the background to 4/5 of the screen width, keeping its aspect ratio, and returns the
     * factor from file pixels to canvas pixels. Example: screen 1080 gives width 864; a 1728x2400
     * image gives scale 0.5 and height 1200. coverWidth and coverHeight are set to these values
     * for drafts and text sizing.
     */
    private float showCardBg(String makeUrl) {
        Bitmap bitmap = BitmapFactory.decodeFile(makeUrl);
        Log.d(TAG, "bitmap.getWidth():" + bitmap.getWidth());
        Log.d(TAG, "bitmap.getHeight():" + bitmap.getHeight());
        int bkwidth = bitmap.getWidth();
        int bkheight = bitmap.getHeight();
        int width = (int) (CommonUtils.getScreenWidth(this) * 4 / 5f);
        Log.d(TAG, "finalWidth:" + width);
        float scale = width * 1.0f / bkwidth;
        int height = (int) (bkheight * scale);
        Log.d(TAG, "scale:" + scale);
        Log.d(TAG, "bitmapWidth:" + width + ",bitmapHeight=" + height);
        ViewGroup.LayoutParams ll = binding.stickerView.getLayoutParams();
        coverWidth = width;
        coverHeight = height;
        ll.width = width;
        ll.height = height;
        Log.d(TAG, "ll.width:" + ll.width);
        Log.d(TAG, "ll.height:" + ll.height);
        binding.stickerView.setLayoutParams(ll);
        binding.sourceImage.setImageBitmap(bitmap);
        return scale;
    }

    /**
     * Duplicates the selected image sticker from a separate ViewInfo copy by decoding its stored
     * image path again. An x of exactly -1 uses default placement, and any other x offsets the
     * copy 10 px in scaled units. The copy becomes the selection directly here.
     */
    public void imageCopyClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ViewInfo viewInfo = copyViewInfo(operationSticker.getViewInfo());
        float scale = viewInfo.getScale();
        Bitmap bitmap = BitmapFactory.decodeFile(viewInfo.getImagePath());
        final DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap), viewInfo.getWidth(), viewInfo.getHeight());
        drawableSticker.setWidth(viewInfo.getWidth());
        drawableSticker.setHeight(viewInfo.getHeight());
        drawableSticker.setViewInfo(viewInfo);
        if (viewInfo.getX() == -1) {
            binding.stickerView.addSticker(drawableSticker);
        } else {
            binding.stickerView.addSticker(drawableSticker, viewInfo.getX() * scale + 10, viewInfo.getY() * scale + 10);
        }
        operationSticker = drawableSticker;
    }


    /**
     * Runs after every save. For each sticker in the view, the current 3x3 matrix (nine values
     * from Matrix.getValues) is written into its own ViewInfo, so the live ViewInfo objects also
     * keep the snapshot. Canvas size, background path, color index, date and the saved image path
     * go into a DraftInfo, which is written as JSON to a new draft file. initDraftTemplate reads
     * these fields back.
     */
    private void saveToDraft(String path) {
        ArrayList<ViewInfo> viewInfoList = new ArrayList<>();
        List<Sticker> stickerList = binding.stickerView.getStickerPosters();
        for (Sticker sticker : stickerList
        ) {
            ViewInfo viewInfo = sticker.getViewInfo();
            float[] matrixValues = new float[9];
            sticker.getMatrix().getValues(matrixValues);
            viewInfo.setMatrix(matrixValues);
            viewInfoList.add(viewInfo);
        }
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setTempPath(path);
        draftInfo.setViewInfos(viewInfoList);
        draftInfo.setDate(CommonUtils.getDate());
        draftInfo.setMakeUrl(makeUrl);
        draftInfo.setWidth(coverWidth);
        draftInfo.setHeight(coverHeight);
        draftInfo.setBgColorIndex(coverBgColorIndex);
        String jsonStr = gson.toJson(draftInfo);
        Log.d(TAG, "jsonStr=" + jsonStr);
        String draftFilePath = FileUtil.createDraftJsonFile();
        Log.d(TAG, "filePath = " + draftFilePath);
        FileUtil.saveJsonToSDCard(draftFilePath, jsonStr);

    }

    /**
     * Only reached from textEditClick, whose guards ensure the selection has an EditInfo. An
     * unchanged string returns early. Vertical text is stored with line breaks, so re-entering the
     * same stripped text still passes this check and the text is rebuilt.
     */
    private void editText(String edittext) {
        EditInfo editInfo = operationSticker.getViewInfo().getEditInfo();
        if (edittext.equals(editInfo.getText())) {
            return;
        }
        // The stored text is the input as drawn: vertical text is stored with its line breaks, which
        // the edit dialog strips again.
        editInfo.setText(edittext);
        TextSticker textSticker = (TextSticker) operationSticker;
        int width = operationSticker.getViewInfo().getWidth();
        int height = operationSticker.getViewInfo().getHeight();
        if (editInfo.getTextDirection() == 1) {
            // vertical text: one character per line
            char[] chars = edittext.toCharArray();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                stringBuffer.append(chars[i]);
                if(i!=chars.length-1){
                    stringBuffer.append("\n");
                }
            }
            edittext = stringBuffer.toString();
            editInfo.setText(edittext);
            height = textSticker.getTextHeight(edittext, width);
        } else {
            Log.d(TAG, "content = " + edittext);
            editInfo.setText(edittext);
            // Horizontal text takes its measured width, capped at coverWidth - 30. Example: with
            // coverWidth 864, a text 900 px wide gets width 834 and a height re-measured with
            // wrapping, while a text 200 px wide gets width 200 and keeps the stored height.
            int textwidth = textSticker.getTextWidth(edittext);
            height = operationSticker.getViewInfo().getHeight();
            width = coverWidth;
            if (textwidth > width -30) {
                width = width-30;
                height = textSticker.getTextHeight(edittext, width);
            }else{
                width =textwidth;
            }
            // Text with line breaks grows by one stored height per break.
            if (edittext.contains("\n")) {
                // Example: stored height 60 and two breaks give 60 + 2*60 = 180.
                height += CommonUtils.countMatched(edittext, "\n") * operationSticker.getViewInfo().getHeight();
            }
        }
        // The sticker's size and bounds are set before the text and resizeText so the text fits
        // the new box. The ViewInfo is updated last, so copies and drafts use the new size.
        textSticker.setHeight(height);
        textSticker.setWidth(width);
        textSticker.resetBounds();
        textSticker.setText(edittext);
        textSticker.resizeText();
        binding.stickerView.invalidate();
        textSticker.getViewInfo().setHeight(height);
        textSticker.getViewInfo().setWidth(width);

    }

    /**
     * Field-by-field copy so the copy and the source never share a ViewInfo or EditInfo. The
     * matrix and the x1/y1 box are not copied, so copies are placed by x and y. When the source
     * has no EditInfo the copy still gets a new empty one.
     */
    private ViewInfo copyViewInfo(ViewInfo source) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.setHeight(source.getHeight());
        viewInfo.setWidth(source.getWidth());
        viewInfo.setY(source.getY());
        viewInfo.setX(source.getX());
        viewInfo.setScale(source.getScale());
        viewInfo.setAngle(source.getAngle());
        viewInfo.setCanMove(source.isCanMove());
        viewInfo.setImagePath(source.getImagePath());
        viewInfo.setType(source.getType());
        EditInfo editInfo = new EditInfo();
        if (source.getEditInfo() != null) {
            EditInfo sourceEditInfo = source.getEditInfo();
            editInfo.setTextSize(sourceEditInfo.getTextSize());
            editInfo.setText(sourceEditInfo.getText());
            editInfo.setTextColor(sourceEditInfo.getTextColor());
            editInfo.setCurrentTextColorTag(sourceEditInfo.getCurrentTextColorTag());
            editInfo.setFontUrl(sourceEditInfo.getFontUrl());
            editInfo.setBold(sourceEditInfo.isBold());
            editInfo.setTextAligment(sourceEditInfo.getTextAligment());
            editInfo.setTextBg(sourceEditInfo.getTextBg());
            editInfo.setBgColor(sourceEditInfo.getBgColor());
            editInfo.setNewEdit(sourceEditInfo.isNewEdit());
            editInfo.setTextDirection(sourceEditInfo.getTextDirection());
            editInfo.setTextType(sourceEditInfo.getTextType());
        }
        viewInfo.setEditInfo(editInfo);
        return viewInfo;
    }

    /**
     * Applies the font whose URL is stored under the preference key "url", using the file
     * DownloadUtil keeps for that URL. If that file is gone the preference is cleared instead. Any
     * RuntimeException while applying it, such as a failed cast when the selection is not a
     * TextSticker, is swallowed. The panel closes in every case.
     */
    public void setFont() {
        PreferencesUtil sharedPreferencesUtil = new PreferencesUtil(this);
        String url = (String) sharedPreferencesUtil.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(url)) {
            File file = DownloadUtil.get().getFile(url);
            if (file.exists()) {
                Log.d(TAG, "file path = " + file.getAbsolutePath());
                try {
                    ViewInfo viewInfo = operationSticker.getViewInfo();
                    if (viewInfo.getEditInfo() != null) {
                        viewInfo.getEditInfo().setFontUrl(file.getAbsolutePath());
                    }
                    TextSticker textSticker = (TextSticker) operationSticker;
                    textSticker.setTextFont(file.getAbsolutePath());
                    binding.stickerView.invalidate();
                } catch (RuntimeException e) {
                }
            } else {
                sharedPreferencesUtil.put("url", "");
            }
        }
        binding.dialogAll.setVisibility(View.GONE);
    }

    /**
     * color arrives as a color resource id and is resolved to an ARGB value here. It is stored as
     * a string through colorToString because template, draft and copy code read it back with
     * Color.parseColor. A colorType other than 2006 or 2007 only closes the panel.
     */
    public void setTextColor(int color){
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        TextSticker textSticker = (TextSticker) this.operationSticker;
        color = getResources().getColor(color);
        if (colorType == 2006) {
            textSticker.setTextColor(color);
            textSticker.getViewInfo().getEditInfo().setTextColor(CommonUtils.colorToString(color));
            Log.d(TAG, "color:" + CommonUtils.colorToString(color));
        }else if (colorType == 2007) {
            textSticker.setDrawable(new ColorDrawable(color));
            textSticker.getViewInfo().getEditInfo().setBgColor(CommonUtils.colorToString(color));
            binding.stickerView.invalidate();
        }
        binding.stickerView.invalidate();
        binding.dialogAll.setVisibility(View.GONE);
    }

    public static final int MSG_DOWNLOAD_COMPLETE = 0x100;

    public static final int MSG_SAVE_COMPLETE = 0x101;


    /**
     * A Handler built without a Looper uses the thread that creates it. This field is set while
     * the activity is constructed on the main thread, so handleMessage runs on the UI thread. Only
     * MSG_DOWNLOAD_COMPLETE is handled: it reads the template JSON from the unzipped folder and
     * builds the template.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DOWNLOAD_COMPLETE) {
                String currentDir = (String) msg.obj;
                // currentDir must be set before initTemplate, which resolves the background and
                // image paths against it.
                MakerDetaliActivity.this.currentDir = currentDir;
                String filePath = FileUtil.getJsonFilePath(currentDir);
                String result = FileUtil.readTextFile(filePath);
                DraftInfo draftInfo = gson.fromJson(result, DraftInfo.class);
                // Bad or incomplete template JSON closes the screen with the same parse-error
                // toast as draft mode.
                if (draftInfo == null || draftInfo.getViewInfos() == null) {
                    Toast.makeText(MakerDetaliActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                initTemplate(draftInfo);
            }
        }
    };

}
