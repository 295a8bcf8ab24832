/*
 * Maps each skinnable attribute name to the code that applies one skin resource to a view.
 * SkinManager compares the attribute part of each tag entry with getAttrName and calls apply on
 * the matching constant, passing the entry name. apply looks that entry up through SkinResources
 * and sets it only when the view has the right type and a resource was found; otherwise the view
 * stays as it was. The drawable constants size their drawable with setDrawableSize or
 * setDrawableSizeDouble first, and those helpers pass SkinManager.appContext to ScreenScale, which
 * holds null until SkinManager.init runs.
 */
package com.jalroria.android.commonlibrary.changeskin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalroria.android.commonlibrary.util.TextSizeManager;

import app.screen.DisplayUtils;
import app.screen.ScreenScale;

/**
 * 类功能描述: 表示换肤的属性,主要处理换肤的时候的代码逻辑
 */
public enum SkinAttrType {
    /**
     * 背景
     */
    BACKGROUND("background") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            // getDrawable yields null when no drawable of that name exists, and only then is a
            // color of the same name tried; getColor throws NotFoundException when that is missing
            // too, and the empty catch leaves the background unchanged.
            Drawable drawable = skinResources.getDrawable(entryName);
            if (drawable != null) {
                view.setBackgroundDrawable(drawable);
            } else {
                try {
                    view.setBackgroundColor(skinResources.getColor(entryName));
                } catch (Resources.NotFoundException notFoundException) {
                }
            }
        }
    },
    /**
     * 宽度
     */
    LAYOUTWIDTH("layout_width") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            float width = skinResources.getDimension(entryName);
            // getDimension returns 0 for a missing resource, so 0 means not skinned. A real zero
            // width is ignored as well.
            // Only the width changes: the height, margins and weights stay as the layout set them.
            if (width != 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // DisplayUtils.dpToPx takes the getDimension result as a dp count and gives the
                // int width. getLayoutParams is null for a view that has none yet, and the
                // exception that follows is swallowed by SkinManager.applyAttribute.
                params.width = DisplayUtils.dpToPx(view.getContext(), width);
                view.setLayoutParams(params);
            }

        }
    },
    /**
     * 高度
     */
    LAYOUTHEIGHT("layout_height") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            float height = skinResources.getDimension(entryName);
            // Same rule as LAYOUTWIDTH: a 0 from a missing dimen leaves the height alone, and only
            // the height is replaced.
            if (height != 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = DisplayUtils.dpToPx(view.getContext(), height);
                view.setLayoutParams(params);
            }

        }
    },
    /**
     * ImageView 图像
     */
    SRC("src") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            // Views other than ImageView, and a missing drawable, leave the view unchanged.
            if (view instanceof ImageView) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable != null) {
                    ((ImageView) view).setImageDrawable(drawable);
                }
            }
        }
    },
    /**
     * 文字颜色
     */
    TEXTCOLOR("textColor") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                // A color resource may be a plain color or a selector; getColorStateList covers
                // both, so per-state colors carry over. Null means not found.
                ColorStateList color = skinResources.getColorStateList(entryName);
                if (color != null) {
                    ((TextView) view).setTextColor(color);
                }
            }

        }
    },

    /**
     * 提示文字颜色
     */
    TEXTCOLORHINT("textColorHint") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                // Same lookup as TEXTCOLOR, applied to the hint text.
                ColorStateList color = skinResources.getColorStateList(entryName);
                if (color != null) {
                    ((TextView) view).setHintTextColor(color);
                }
            }
        }
    },
    /**
     * getDimension gives pixels, and the one-argument setTextSize takes its number in sp units. A
     * 0 result, from a missing dimen, is skipped.
     */
    TEXTSIZE("textSize") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                float textSize = skinResources.getDimension(entryName);
                if (textSize != 0) {
                    ((TextView) view).setTextSize(textSize);
                }
            }
        }
    },
    /**
     * 文字大小, 此大小控制 view 原生支持的
     */
    TEXT_SIZE_EXT("textSizeExt") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                // Here the entry name is not a resource name: it goes straight to
                // ScreenScale.textSizeByLevel, skinResources is unused, and the result is applied
                // as raw pixels. A 0 result leaves the size alone.
                float textSize = ScreenScale.textSizeByLevel(view.getContext(), entryName);
                if (textSize != 0) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            }
        }
    },

    /**
     * 文字大小, 此大小控制扩展的, 不符合 Android 标准的文字
     */
    TEXT_SIZE_IN_CURRENT_TEXTSIZE_STYLE("textSizeStyle") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            // No view type check and no resource lookup; the view and entry name go to
            // TextSizeManager as they are.
            TextSizeManager.getInstance().setTextSizeBySpec(view, entryName);
        }
    },


    /**
     * TEXT
     */
    TEXT("text") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                String value = skinResources.getString(entryName);
                // getString returns an empty string for a missing resource, so an empty skin
                // string is read as not found and cannot clear the text.
                if (!value.equals("")) {
                    ((TextView) view).setText(value);
                }
            }
        }
    },
    /**
     * DRAWABLESTART
     */
    DRAWABLESTART("drawableStart") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable == null) {
                    // With no skin drawable, the current left compound drawable (index 0 of left,
                    // top, right, bottom) is kept but resized. If that is null too,
                    // setDrawableSize throws and SkinManager.applyAttribute drops the exception.
                    drawable = ((TextView) view).getCompoundDrawables()[0];
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first; the call also clears the top, right and bottom drawables.
                setDrawableSize(drawable, view);
                ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            }
        }
    },
    /**
     * DRAWABLELEFTA
     */
    DRAWABLELEFTA("drawableLeft") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable == null) {
                    // As in DRAWABLESTART, the existing left drawable is the fallback.
                    drawable = ((TextView) view).getCompoundDrawables()[0];
                }
                setDrawableSize(drawable, view);
                ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            }
        }
    },
    /**
     * DRAWABLELEFTABIG
     */
    DRAWABLELEFTABIG("drawableLeftBig") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable == null) {
                    drawable = ((TextView) view).getCompoundDrawables()[0];
                }
                // Bounds are twice the text size; see setDrawableSizeDouble.
                setDrawableSizeDouble(drawable, view);
                ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            }
        }
    },
    /**
     * DRAWABLETOP
     */
    DRAWABLETOP("drawableTop") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            if (view instanceof TextView) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable == null) {
                    // Index 1 is the top drawable; the call below clears the other three sides.
                    drawable = ((TextView) view).getCompoundDrawables()[1];
                }
                setDrawableSize(drawable, view);
                ((TextView) view).setCompoundDrawables(null, drawable, null, null);

            }
        }
    },

    /**
     * 按钮样式
     */
    BUTTON("button") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            // CheckBox is a TextView, so setDrawableSize gives the box the text size.
            if (view instanceof CheckBox) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable != null) {
                    setDrawableSize(drawable, view);
                    ((CheckBox) view).setButtonDrawable(drawable);
                }
            }
        }
    },

    /**
     * 分割线
     */
    DIVIDER("divider") {
        @Override
        public void apply(View view, String entryName, SkinResources skinResources) {
            // ListView uses setDivider and LinearLayout setDividerDrawable; any other view, or a
            // missing drawable, is left as it is.
            if (view instanceof ListView) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable != null) {
                    ((ListView) view).setDivider(drawable);

                }
            } else if (view instanceof LinearLayout) {
                Drawable drawable = skinResources.getDrawable(entryName);
                if (drawable != null) {
                    ((LinearLayout) view).setDividerDrawable(drawable);
                }

            }
        }
    };

    /**
     * Matched against the attribute part of each tag entry; SkinManager applies only the first
     * constant whose name matches, so names must differ.
     */
    String attrName;

    SkinAttrType(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrName() {
        return attrName;
    }

    /**
     * 设置drawable大小, TextView 时取文字大小
     */
    public void setDrawableSize(Drawable drawable, View view) {
        // Screen-based default side length from SkinManager.appContext; every caller in this enum
        // passes a TextView, where the text size in pixels replaces it.
        int drawable_height = (int) ScreenScale.dimenFor720(SkinManager.appContext,
                ScreenScale.percentOfScreen(SkinManager.appContext, 3f, true));
        if (view instanceof TextView) {
            drawable_height = (int) ((TextView) view).getTextSize();
        }
        // Square bounds from the origin; e.g. 36px text gives a 36 by 36 drawable.
        drawable.setBounds(0, 0, drawable_height, drawable_height);
    }

    /**
     * 设置drawable大小为两倍
     */
    public void setDrawableSizeDouble(Drawable drawable, View view) {
        int drawable_height = (int) ScreenScale.dimenFor720(SkinManager.appContext,
                ScreenScale.percentOfScreen(SkinManager.appContext, 3f, true));
        if (view instanceof TextView) {
            drawable_height = (int) ((TextView) view).getTextSize();
        }
        // E.g. 42px text gives an 84 by 84 drawable.
        drawable.setBounds(0, 0, drawable_height * 2, drawable_height * 2);
    }

    /**
     * Applies the resource named entryName to view; each constant returns quietly when the view
     * type does not fit or nothing was found.
     */
    public abstract void apply(View view, String entryName, SkinResources skinResources);
}
