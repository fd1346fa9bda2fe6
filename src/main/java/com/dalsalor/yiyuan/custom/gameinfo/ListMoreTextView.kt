/*
 * Text view that, during measure, cuts text longer than maxLine lines, appends a suffix built from
 * the styled ellipsis text and shrinks its measured height to those lines. The suffix gets a "..."
 * prefix when needed, the styled color and size, and a LinkClickableSpan when spanClickable is
 * set. Touches are tracked from DOWN to UP through pressedSpan: a HighlightableSpan hands the
 * gesture to MyLinkMovementMethod, and a LinkClickableSpan is clicked on UP unless a move left it.
 * Styled attributes are read once, at construction.
 */
package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.dalsalor.yiyuan.R.styleable
import com.norteria.kapaiougdt00.R
import y3.MyLinkMovementMethod
import y3.HighlightableSpan
import y3.LinkClickableSpan
import kotlin.math.ceil

/**
 * 超出最大行数时截断文本，并在末尾追加省略文本的View
 */
class ListMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.MoreTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The default Int.MAX_VALUE, which is also the attribute default, means onMeasure never
     * truncates.
     */
    private var maxLine = Int.MAX_VALUE
    /**
     * Span found under the finger on DOWN; it is kept until UP, or until a MOVE lands on a
     * different span.
     */
    private var pressedSpan: ClickableSpan? = null
    private var paint: Paint? = null
    private var ellipsisText: String? = null
    private val ellipsisTextSize: Int
    @ColorInt
    private val ellipsisColor //省略号颜色
            : Int
    /**
     * Carried between events, so a MOVE returns the value decided on DOWN.
     */
    private var consumed = false
    /**
     * When true, touches that are not on a LinkClickableSpan reach the default TextView handling,
     * and the suffix gets a LinkClickableSpan.
     */
    private val spanClickable: Boolean
    /**
     * Read only when the suffix is built, so a listener set later reaches only suffixes built
     * after that.
     */
    private var allSpanClickListener: LinkClickableSpan.ClickListener? = null

    init {
        // Attributes are read by index from the ListMoreTextView styleable; the defaults apply
        // when an attribute is absent.
        val array = context.obtainStyledAttributes(
            attrs, styleable.ListMoreTextView, defStyleAttr, 0
        )
        maxLine = array.getInt(2, Int.MAX_VALUE)
        ellipsisText = array.getString(0)
        ellipsisTextSize = array.getInteger(3, 13)
        ellipsisColor = array.getColor(1, Color.BLACK)
        spanClickable = array.getBoolean(4, false)
        array.recycle()
        initPaint()
    }

    /**
     * 删除字符串末尾的换行符
     */
    private fun trimTrailingNewlines(str: SpannableStringBuilder): SpannableStringBuilder {

        if (str.isNotEmpty()) {
            // Example: "ab\n\n" becomes "ab"; newlines inside the text are kept, and an empty
            // builder comes back unchanged.
            while (str.isNotEmpty() && str.last() == '\n') {
                str.replace(str.lastIndex, str.lastIndex + 1, "")
            }
        }

        return str
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so that lineCount reflects the full, untruncated text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //如果行数超过最大行数
        if (lineCount > maxLine) {
            val (staticLayout, text1, suffix) = buildEllipsizedText()
            text1.append(suffix)

            // The height is cut to the first maxLine lines of the full layout.
            setMeasuredDimension(
                measuredWidth,
                calculateHeight(staticLayout)
            )

            // The full text is replaced by the shortened one, so later reads of text start from
            // it.
            text = text1
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val t = text
        // Span lookup and selection work on a Spannable copy of the text, made anew for each
        // event.
        val stringBuilder = Spannable.Factory.getInstance().newSpannable(t)
        if (event.action == MotionEvent.ACTION_DOWN) {
            handleActionDown(stringBuilder, event)
        }
        // Once DOWN has landed on a HighlightableSpan, every event of the gesture goes to
        // MyLinkMovementMethod and its result is returned; the cast needs text to be a Spannable
        // already.
        if (pressedSpan is HighlightableSpan) {
            return MyLinkMovementMethod.getInstance.onTouchEvent(this, t as Spannable, event)
        }
        val touchAction = event.action
        if (touchAction == MotionEvent.ACTION_MOVE) {
            val touchAction1 = findClickableSpan(this, stringBuilder, event)
            // Example: DOWN on a link, then a MOVE onto plain text returns null here, so the press
            // is dropped and UP will not click.
            if (pressedSpan != null && pressedSpan !== touchAction1) {
                //没有点击按下，不可能点击松开
                pressedSpan = null
                Selection.removeSelection(stringBuilder)
            }
        }
        if (touchAction == MotionEvent.ACTION_UP) {
            handleActionUp(event, stringBuilder)
        }
        // Result comes from the down handling unless an up on a LinkClickableSpan set it true.
        return consumed
    }

    /**
     * 处理手指松开事件
     */
    private fun handleActionUp(
        event: MotionEvent, pressedSpan: Spannable
    ) {
        // Only fires if the same LinkClickableSpan is still pressed; a move off it has already cleared
        // pressedSpan.
        if (this.pressedSpan is LinkClickableSpan) {

            (this.pressedSpan as LinkClickableSpan).onClick(this)
            consumed = true

        } else {
            // spanClickable decides whether the default handling sees the UP; consumed is false
            // either way.
            if (spanClickable) {
                super.onTouchEvent(event)
            }
            consumed = false
        }

        // Cleared so the next gesture starts from its own DOWN.
        this.pressedSpan = null
        Selection.removeSelection(pressedSpan)
    }

    /**
     * 查找可点击的span
     */
    private fun findClickableSpan(
        tv: TextView, stringBuilder: Spannable, event: MotionEvent
    ): ClickableSpan? {
        val x = event.x.toInt()
        val y = event.y.toInt()

        // Moves the touch point into text coordinates: for example, x 120 with totalPaddingLeft 20
        // and scrollX 0 gives 100.
        val offsetX = x - tv.totalPaddingLeft + tv.scrollX
        val offsetY = y - tv.totalPaddingTop + tv.scrollY

        val layout = getLayout()
        // Finds the line under the y offset, then the character nearest x on it; getSpans with
        // equal start and end returns the spans covering that character.
        val line = layout.getLineForVertical(offsetY)
        val offset = layout.getOffsetForHorizontal(line, offsetX.toFloat())
        var clickSpans: Array<LinkClickableSpan?>
        var TouchAction: ClickableSpan? = null
        // LinkClickableSpan takes priority over HighlightableSpan when both cover the touched character.
        clickSpans = stringBuilder.getSpans(offset, offset, LinkClickableSpan::class.java)
        if (clickSpans.isNotEmpty()) {
            TouchAction = clickSpans[0]
        } else {
            val linkSpans: Array<HighlightableSpan?>? = stringBuilder.getSpans(offset, offset, HighlightableSpan::class.java)
            if (linkSpans != null && linkSpans.isNotEmpty()) {
                TouchAction = linkSpans[0]
            }
        }
        return TouchAction
    }

    fun setMaxLine(maxLine: Int) {
        // Only stores the value; it takes effect at the next measure.
        this.maxLine = maxLine
    }

    fun setOnAllSpanClickListener(
        onAllSpanClickListener: LinkClickableSpan.ClickListener
    ) {
        allSpanClickListener = onAllSpanClickListener
    }

    /**
     * 构建省略文本
     * @return 文字排版、截断后的文本、省略后缀
     */
    private fun buildEllipsizedText(): Triple<Layout, Editable, Spannable> {
        // Any exception falls through to the last return, which gives the full text and an empty
        // suffix.
        try {
            val layout = layout
            val text = text
            //计算总共显示的文本数量
            val sl = StaticLayout(
                text, layout.paint, layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier, layout.spacingAdd, false
            )
            // The StaticLayout repeats the view's paint, width and spacing; getLineEnd(maxLine -
            // 1) is the index just past the last allowed line, so maxLine must be at least 1.
            val lineEndIndex = sl.getLineEnd(maxLine - 1)

            val str = SpannableStringBuilder(getText())
            //省略文本宽度
            val ellipsisTextWidth = ceil(layout.paint.measureText(ellipsisText ?: "")).toInt()
            var moreTextSuffix = SpannableString(ellipsisText ?: "")
            //计算出超出字数的位置
            str.delete(lineEndIndex, str.length)
            if (!ellipsisText.isNullOrEmpty()) {
                try {
                    //省略文本不包含"..."时在前面补上
                    if (moreTextSuffix.length < 3 || (!ellipsisText.isNullOrEmpty() && !ellipsisText!!.contains("..."))
                    ) {
                        // Example: "more" becomes "...more" while "...all" stays as it is; the
                        // field is updated too, so later calls find "..." and never add the prefix
                        // twice.
                        moreTextSuffix = SpannableString("...$ellipsisText")
                        ellipsisText = "...$ellipsisText"
                    }
                    //给每个span都要颜色大小
                    moreTextSuffix.setSpan(
                        ForegroundColorSpan(ellipsisColor), 3, moreTextSuffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Both spans start at index 3, so the first three characters keep the view's
                    // own color and size; when the prefix was just added, those characters are the
                    // dots. The size is in dip.
                    moreTextSuffix.setSpan(
                        AbsoluteSizeSpan(ellipsisTextSize, true), 3, moreTextSuffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //如果span可以点击的话
                    if (spanClickable) {
                        moreTextSuffix.setSpan(
                            LinkClickableSpan(context, allSpanClickListener), 3, moreTextSuffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Equals str.length minus the ellipsis length. Example: a 50-character str with
            // "...more" (7) gives 43; with no ellipsis text the value is 0 and nothing is removed.
            val removeLastCharCount =
                str.length - 1 - ((ellipsisText?.length ?: str.length) - 1)
            val lastLineText = str.subSequence(
                layout.getLineStart(maxLine - 1), layout.getLineEnd(maxLine - 1)
            ).toString()
            val lastLineTextWidth = measureTextWidth(lastLineText)
            // If the last line plus the ellipsis would be wider than the view, str is cut back to
            // removeLastCharCount characters to make room.
            if (lastLineTextWidth + ellipsisTextWidth > measuredWidth && removeLastCharCount > 0) {
                str.delete(removeLastCharCount, str.length)
            }
            // Trailing newlines are trimmed so the suffix follows the last visible character
            // instead of starting a new line.
            return Triple(layout, trimTrailingNewlines(str), moreTextSuffix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Triple(layout, SpannableStringBuilder(getText()), SpannableString(""))
    }

    /**
     * 处理手指按下事件
     */
    private fun handleActionDown(
        spannable: Spannable, event: MotionEvent
    ) {
        // Recomputed on every DOWN, replacing whatever the previous gesture left.
        pressedSpan = findClickableSpan(this, spannable, event)
        if (pressedSpan != null && pressedSpan is LinkClickableSpan) {
            consumed = true
            Selection.setSelection(
                spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(
                    pressedSpan
                )
            )
        } else {
            // Non-LinkClickableSpan touches go to the default handling only when spans are clickable;
            // otherwise the event is not consumed.
            consumed = (if (spanClickable) super.onTouchEvent(event) else false)
        }
    }

    /**
     * 重新计算塑形的高度
     *
     * @param layout  文字排版
     */
    private fun calculateHeight(layout: Layout?): Int {
        var height = 0
        if (layout != null) {
            val lineCount = layout.lineCount
            // Example: paddings of 10 and 10, lineSpacingExtra 4 and getLineTop(3) = 150 with
            // maxLine 3 give 166, which is then raised to suggestedMinimumHeight if lower; a null
            // layout gives 0.
            height = compoundPaddingTop + compoundPaddingBottom - lineSpacingExtra.toInt()
            height += if (lineCount > maxLine) layout.getLineTop(maxLine)
            else layout.getLineTop(
                lineCount
            )
            //不小于建议的最小高度
            height = height.coerceAtLeast(suggestedMinimumHeight)
        }
        return height
    }

    /**
     * 测量文本宽度
     */
    private fun measureTextWidth(textString: String): Float {
        // Uses the current layout's paint, so a layout must already exist.
        return this.layout.paint.measureText(textString)
    }

    private fun initPaint() {
        paint = getPaint()
    }
}
