/*
 * Collects a piece of text in a bottom dialog and, on confirm, turns it into a TextSticker added
 * to the poster's StickerView. The caller sets context, cover width, sticker view and optionally
 * content, color and font path before the view is bound, because initEditText and the confirm
 * handler read those fields. bindView wires the edit field, the cancel and confirm buttons and the
 * tab labels, then initRecycle fills one shared RecyclerView whose adapter onClick swaps. Color
 * and size picks are written straight into the EditText, and confirm reads them back from it, so
 * the EditText holds the chosen style until the sticker is built.
 */
package com.braterex.textimagemaster.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.EditInfo;
import com.braterex.textimagemaster.bean.ViewInfo;
import com.braterex.textimagemaster.stickerlibrary.StickerView;
import com.braterex.textimagemaster.stickerlibrary.TextSticker;
import com.braterex.textimagemaster.ui.adapter.DialogFontColorAdapter;
import com.braterex.textimagemaster.ui.adapter.DialogFontSizeAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.Constants;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AddTextDialog extends BaseBottomDialog implements View.OnClickListener {
    private Activity context;
    private EditText mEditText;
    private String content;
    private String fontUrl;
    private int coverWidth; // 封面宽度
    private boolean isMainTitle = false;
    /**
     * Preset color for the edit field; 0 means none was given, so initEditText leaves the layout's
     * color in place.
     */
    private int textColor;
    private int textSize;
    private StickerView stickerViewPoster;
    private View rootView;
    private Typeface typeface;
    /**
     * One list serves both the color and the size tab; only its adapter changes.
     */
    private RecyclerView recyclerView;
    private DialogFontSizeAdapter fontSizeAdapter;
    DialogFontColorAdapter fontColorAdapter;
    private TextView fontView;
    private TextView fontColorView;
    private TextView fontSizeView;

    public void setContext(Activity context) {
        this.context = context;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    /**
     * The typeface reaches the EditText only if it already exists, but fontUrl is kept either way
     * and later passed to the sticker and its EditInfo.
     */
    public void setFontUrl(String fontUrl) {
        this.setTypeFace(fontUrl);
        this.fontUrl = fontUrl;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public StickerView getStickerViewPoster() {
        return stickerViewPoster;
    }

    public void setStickerViewPoster(StickerView stickerViewPoster) {
        this.stickerViewPoster = stickerViewPoster;
    }

    /**
     * Must run before initRecycle's listeners can fire, since they write to mEditText, which
     * initEditText assigns here.
     */
    @Override
    public void bindView(View v) {
        initEditText(v);
        v.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and only shows a toast.
                if (mEditText == null || TextUtils.isEmpty(mEditText.getText().toString())) {
                    Toast.makeText(context, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                String text = mEditText.getText().toString();

                // Without a sticker view or a positive cover width, confirm just closes the dialog
                // and nothing is created.
                if (stickerViewPoster != null && coverWidth > 0) {
                    // 创建贴纸
                    float dimension = mEditText.getTextSize();
                    // Local value shadows the field and reflects the latest pick from the color
                    // list, because the listener recolors the EditText itself.
                    int textColor = mEditText.getCurrentTextColor();
                    Log.d("AddTextDialog", "textColor:" + textColor);
                    Log.d("AddTextDialog", "textSize:" + dimension);
                    // 高按一行文字计算，宽按文本长度计算
                    int imageHeight = CommonUtils.getTextHeight("您", dimension, coverWidth);
                    int imageWidth = CommonUtils.getTextWidth(text, dimension);
                    // 宽超封面宽，则限定为封面宽减 30，并按该宽度重新计算高
                    if (imageWidth > coverWidth - 30) {
                        imageWidth = coverWidth - 30;
                        imageHeight = CommonUtils.getTextHeight(text, dimension, imageWidth);
                    }
                    if (text.contains("\n")) { // 如果包含换行
                        int count = CommonUtils.countMatched(text, "\n"); // 每个换行增加一行高度
                        imageHeight += CommonUtils.getTextHeight("您", dimension, coverWidth) * count;
                    }
                    Log.d("AddTextDialog", "textWidth:" + imageWidth);
                    Log.d("AddTextDialog", "textHeight:" + imageHeight);

                    // The box is fixed from the measurement above; the EditText's size in pixels
                    // is passed as the largest size, and resizeText runs after color, font and
                    // text are set.
                    TextSticker textSticker = new TextSticker(context, imageWidth, imageHeight);
                    textSticker.setTextColor(textColor);
                    textSticker.setMaxTextSize(dimension);
                    if(!TextUtils.isEmpty(fontUrl)) {
                        textSticker.setTextFont(fontUrl);
                    }

                    textSticker.setText(text);
                    textSticker.resizeText();
                    stickerViewPoster.addSticker(textSticker);
                    // 创建 ViewInfo
                    ViewInfo viewInfo = new ViewInfo();
                    viewInfo.setWidth(imageWidth);
                    viewInfo.setHeight(imageHeight);
                    viewInfo.setType(0);
                    EditInfo editInfo = new EditInfo();
                    // The color is stored as a string from CommonUtils, and the pixel size is
                    // truncated to an int, for example 42.5 becomes 42.
                    editInfo.setTextColor(CommonUtils.colorToString(textColor));
                    editInfo.setText(text);
                    editInfo.setTextSize((int) dimension);
                    if(!TextUtils.isEmpty(fontUrl)) {
                        editInfo.setFontUrl(fontUrl);
                    }

                    viewInfo.setEditInfo(editInfo);
                    // Attaching the ViewInfo ties the sticker to the width, height and edit
                    // settings it was built from.
                    textSticker.setViewInfo(viewInfo);
                }
                dismiss();
            }
        });

        // These views must be found before initRecycle, which marks the color tab selected and
        // uses recyclerView.
        fontSizeView = v.findViewById(R.id.dialog_font_size);
        fontColorView = v.findViewById(R.id.dialog_font_color);
        fontView = v.findViewById(R.id.dialog_font);
        fontView.setOnClickListener(this);
        fontColorView.setOnClickListener(this);
        fontSizeView.setOnClickListener(this);
        recyclerView = v.findViewById(R.id.recyclerView);
        initRecycle();

    }

    /**
     * The color tab is shown first: its adapter is attached now, while the size adapter is built
     * but only attached when the size tab is clicked.
     */
    private void initRecycle() {
        fontColorView.setSelected(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<Integer> colors = Arrays.asList(Constants.bgColors);
        fontColorAdapter = new DialogFontColorAdapter(context, getLayoutInflater(), colors);
        fontColorAdapter.setOnItemSelectListener(new DialogFontColorAdapter.OnItemSelectListener() {
            @Override
            public void selected(int position) {
                // The position indexes the same Constants.bgColors array given to the adapter, so
                // entries line up; each entry is a color resource resolved through getColor.
                mEditText.setTextColor(context.getResources().getColor(Constants.bgColors[position]));
            }
        });

        recyclerView.setAdapter(fontColorAdapter);
        fontSizeAdapter = new DialogFontSizeAdapter(context);
        fontSizeAdapter.setOnItemSelectListener(new DialogFontSizeAdapter.OnItemSelectListener() {
            @Override
            public void selected(int position) {
                // setTextSize with one argument takes sp, while confirm reads getTextSize in
                // pixels, so the sticker's values follow the screen density.
                mEditText.setTextSize(Constants.textsizes[position]);
            }
        });

    }

    /**
     * Existing content goes in with the cursor at its end; with none the hint is shown instead.
     */
    private void initEditText(View v) {
        mEditText = v.findViewById(R.id.edit_text);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSelectAllOnFocus(true);
        mEditText.requestFocus();

        // 延时 300 毫秒弹出键盘
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
            }
        }, 300);
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        } else {
            mEditText.setHint(R.string.input_hint_text);
        }
        // A preset color of 0 cannot be applied because 0 doubles as "not set".
        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
    }

    @Override
    public float getDimAmount() {
        return 0.9f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_text;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTextColor(int colorCode) {
        this.textColor = colorCode;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        // Highlights the clicked tab, clears the other and swaps the list's adapter; other ids
        // change nothing.
        switch (v.getId()) {

            case R.id.dialog_font_color:
                fontColorView.setSelected(true);
                fontSizeView.setSelected(false);
                recyclerView.setAdapter(fontColorAdapter);
                break;
            case R.id.dialog_font_size:
                fontSizeView.setSelected(true);
                fontColorView.setSelected(false);
                recyclerView.setAdapter(fontSizeAdapter);
                break;
        }
    }

    /**
     * A missing file is skipped silently; Typeface.createFromFile throws a RuntimeException for a
     * file it cannot load, which becomes a toast instead of a crash.
     */
    public void setTypeFace(String path) {
        File typeFile = new File(path);
        if(typeFile.exists()) {
            try{
                Typeface typeFace = Typeface.createFromFile(typeFile);
                if(mEditText != null) {
                    mEditText.setTypeface(typeFace);
                }
            } catch (RuntimeException runtimeException){
                Toast.makeText(context, "字体设置失败", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
