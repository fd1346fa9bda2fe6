/*
 * Static data binding adapters that turn bound values into TextView text, ImageView images, video
 * player sources and view visibility. Where an adapter checks for a null view, it returns early on
 * one. Every visibility change made here is also passed to VdsAgent.onSetViewVisibility after the
 * view is updated. The count adapters share one format: 1 to 9999 shows the digits, and 10000 and
 * up shows ten-thousands to one decimal with a w suffix. The last three methods carry no binding
 * attribute and are plain static helpers.
 */
package com.dalsalor.yiyuan.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.utils.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 通用绑定属性
 * 数据驱动视图展示/隐藏/设置值的一种方式
 */

public class BindingAdapters {
    /**
     * 游戏评分
     *
     * @param gameScoreTv
     * @param countInt
     */
    @BindingAdapter("setScore")
    public static void bindScore(TextView gameScoreTv, float countInt) {
        if (gameScoreTv == null) {
            return;
        }
        // An exact 0 shows the no_grade string. Any other value prints with float formatting, so
        // 4f shows "4.0" and 4.5f shows "4.5".
        if (countInt == 0) {//没评分数据
            gameScoreTv.setText(BTApp.getInstances().getString(R.string.no_grade));
        } else {
            gameScoreTv.setText(countInt + "");
        }
    }

    /**
     * 用于 TextView 设置过长字符 大小
     *
     * @param gd_discount_count
     * @param countInt
     */
    @BindingAdapter("view_settextsize")
    public static void bindTextSize(TextView gd_discount_count, int countInt) {
        if (gd_discount_count == null) {
            return;
        }
        // Width is judged by the character count of the int, sign included: 12345 and -1234 both
        // have five characters and get size 20, while 9999 gets 26. Units are scaled sp.
        if (String.valueOf(countInt).length() > 4) {
            gd_discount_count.setTextSize(20);
        } else {
            gd_discount_count.setTextSize(26);
        }
    }

    /**
     * @param gameReserveNumTv
     * @param countStr
     */
    @BindingAdapter("reserve_game_num")
    public static void bindReserveNum(TextView gameReserveNumTv, String countStr) {
        if (gameReserveNumTv == null || countStr == null) {
            return;
        }
        // Only plain digit strings pass. "", "-5" or "1,000" hide the view and leave its old text.
        if (TextUtils.isEmpty(countStr) || !countStr.matches("\\d+")) {
            gameReserveNumTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameReserveNumTv, View.GONE);
            return;
        }
        // A digit string beyond int range, such as "3000000000", makes parseInt throw
        // NumberFormatException, which is not caught here.
        int count = Integer.parseInt(countStr);
        String gameReserveNumStr = "";
        // A count of 0 matches neither branch, so the view is shown with empty text.
        if (count > 0 && count < 10000) {
            gameReserveNumStr = String.format(Locale.CHINA, "%s人预约", countStr);
        } else if (count >= 10000) {
            // %.1f rounds to one decimal: 12345 gives "1.2" and 19999 gives "2.0". Locale.ENGLISH
            // keeps a dot as the decimal separator before the w and the suffix are added.
            countStr = String.format(Locale.ENGLISH, "%.1f", count / 10000.0);
            gameReserveNumStr = String.format(Locale.CHINA, "%sw人预约", countStr);
        }
        gameReserveNumTv.setText(gameReserveNumStr);
        gameReserveNumTv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(gameReserveNumTv, View.VISIBLE);
    }

    /**
     * 更新日期
     *
     * @param date
     */
    @BindingAdapter("setDate")
    public static void bindDate(TextView packageTv, Long date) {
        if (packageTv == null) {
            return;
        }
        // A null date or values of 0 or less keep the old text.
        if (date != null && date > 0) {
            packageTv.setText(DateUtils.formatDate(date));
        }
    }

    /**
     * 视频控件
     *
     * @param aliYunVideoPlayView
     * @param playurl
     */
    @BindingAdapter(value = {"videoUrl", "videoImg"}, requireAll = false)
    public static void bindVideoSource(YiYuanPlayerView aliYunVideoPlayView, String playurl, String posterUrl) {
        if (aliYunVideoPlayView != null) {
            // With requireAll false either attribute may be unset and arrive as null, which
            // TextUtils.isEmpty treats as empty. The poster is set before playback starts.
            if (!TextUtils.isEmpty(posterUrl)) {
                aliYunVideoPlayView.setThumbView(posterUrl);
            }
            if (!TextUtils.isEmpty(playurl)) {
                aliYunVideoPlayView.playVideo(playurl, false);
            }
        }
    }

    /**
     * 展示前两个类型，用 | 拼接
     *
     * @param textView
     * @param listType
     */
    @BindingAdapter(value = {"game_type_2"})
    public static void bindTypeLabels(TextView textView, List<String> listType) {
        if (textView == null) {
            return;
        }
        if (listType == null) {//空
            return;
        }
        // An empty list matches neither branch and leaves the text unchanged. With three or more
        // types only the first two are joined, e.g. ["RPG","Card","Idle"] gives "RPG | Card".
        if (listType.size() == 1) {
            String strType = listType.get(0);
            textView.setText(strType);
        } else if (listType.size() > 1) {
            //多类型
            textView.setText(String.format("%s | %s", listType.get(0), listType.get(1)));
        }
    }

    /**
     * 从 assets 加载图片
     *
     * @param imageView
     * @param imgSrc
     */
    @BindingAdapter("assetsSrc")
    public static void bindAssetsSrc(ImageView imageView, String imgSrc) {
        if (imageView != null && !TextUtils.isEmpty(imgSrc)) {
            try {
                // open throws IOException for a missing asset, which is logged and leaves the
                // image unchanged. A file BitmapFactory cannot decode yields null, which clears
                // the image.
                Bitmap bitmap = BitmapFactory.decodeStream(imageView.getContext().getAssets().open(imgSrc));
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 人数展示，一万及以上以 w 为单位
     *
     * @param textView
     * @param text
     */
    @BindingAdapter(value = {"game_type_5"})
    public static void bindPlayerCount(TextView textView, String text) {
        // A null or empty text sets "0" and leaves visibility as it was. Any other text first
        // makes the view visible.
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            if (text == null) return;
            try {
                int count = Integer.parseInt(text);
                if (count > 0 && count < 10000) {
                    text = String.format(Locale.CHINA, "%s", text);
                } else if (count >= 10000) {
                    text = String.format(Locale.ENGLISH, "%.1f", count / 10000.0);
                    text = String.format(Locale.CHINA, "%sw", text);
                } else text = "0";
                textView.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
                textView.setText("0");
            }
        } else {
            textView.setText("0");
        }
    }

    /**
     * app版本信息
     *
     * @param versionTv
     * @param versionType
     */
    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = {"set_app_ver"})
    public static void bindAppVersion(TextView versionTv, int versionType) {
        if (versionTv == null) {
            return;
        }
        versionTv.setText("版本: v" + BTApp.version);
    }

    /**
     * 显示或设为 INVISIBLE
     *
     * @param view
     * @param visibilityBoolean
     */
    @BindingAdapter(value = {"invisible_visibility"})
    public static void bindInvisibleVisibility(View view, boolean visibilityBoolean) {
        if (view != null) {
            // INVISIBLE hides the view but keeps its layout space, unlike GONE in
            // bindViewVisibility.
            int visibility = visibilityBoolean ? View.VISIBLE : View.INVISIBLE;
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
    }

    /**
     * @param gameOnlinePlayTv
     * @param onlineNumStr
     */
    @BindingAdapter("game_type_4")
    public static void bindPlayingCount(TextView gameOnlinePlayTv, String onlineNumStr) {
        if (gameOnlinePlayTv == null || onlineNumStr == null) {
            return;
        }
        if (TextUtils.isEmpty(onlineNumStr) || !onlineNumStr.matches("\\d+")) {
            gameOnlinePlayTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameOnlinePlayTv, View.GONE);
            return;
        }
        // Same rules as bindReserveNum with the playing suffix: "" or non-digits hide the view, 0
        // shows an empty label, and 15000 shows "1.5w" plus the suffix.
        int count = Integer.parseInt(onlineNumStr);
        String gameReserveNumStr = "";
        if (count > 0 && count < 10000) {
            gameReserveNumStr = String.format(Locale.CHINA, "%s人在玩", onlineNumStr);
        } else if (count >= 10000) {
            onlineNumStr = String.format(Locale.ENGLISH, "%.1f", (double) count / 10000.0);
            gameReserveNumStr = String.format(Locale.CHINA, "%sw人在玩", onlineNumStr);
        }
        gameOnlinePlayTv.setText(gameReserveNumStr);
        gameOnlinePlayTv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(gameOnlinePlayTv, View.VISIBLE);
    }

    /**
     * 展示第一个类型
     *
     * @param gameHotTv
     * @param typeStrList
     */
    @BindingAdapter(value = {"game_type_3"})
    public static void bindFirstType(TextView gameHotTv, List<String> typeStrList) {
        if (gameHotTv == null) {
            return;
        }
        // A null or empty list leaves the text unchanged.
        if (typeStrList == null) return;
        if (typeStrList.size() < 1) return;
        gameHotTv.setText(typeStrList.get(0));
    }

    /**
     * 显示或设为 GONE
     *
     * @param view
     * @param visibilityBoolean
     */
    @BindingAdapter(value = {"view_visibility"})
    public static void bindViewVisibility(View view, boolean visibilityBoolean) {
        if (view != null) {
            // GONE also frees the view's layout space.
            int visibility = visibilityBoolean ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
    }

    /**
     * 评分展示
     *
     * @param gameScoreTv
     * @param countInt
     */
    @BindingAdapter("setScoreStr")
    public static void bindScoreStr(TextView gameScoreTv, float countInt) {
        if (gameScoreTv == null) {
            return;
        }
        if (countInt == 0) {//没评分数据
            gameScoreTv.setText(BTApp.getInstances().getString(R.string.no_grade));
        } else {
            gameScoreTv.setText(countInt + "");
        }
    }

    // ---- Forms the generated bindings call under other names ----

    public static void setVisible(View view, boolean visible) {
        // Same VISIBLE/GONE rule as the view_visibility adapter.
        bindViewVisibility(view, visible);
    }

    /** The amount as a plain number, no currency sign (as VoucherBase.getMinusMoneyString). */
    public static void bindMoneyValue(TextView textView, int money) {
        if (textView != null) {
            // Negative amounts keep their minus sign, e.g. -5 shows "-5".
            textView.setText(String.valueOf(money));
        }
    }

    /** 1 = bold text, anything else = normal weight. */
    public static void bindTextAppearance(TextView textView, int style) {
        if (textView != null) {
            // A null typeface lets the platform pick the default family in the requested style.
            textView.setTypeface(null, style == 1 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

}
