/*
 * Turns batches of JSON drawing commands into DrawStep objects and replays them onto an Android
 * Canvas. newDrawEvent parses each command through a merged table of factories keyed by method
 * name. performDraw then builds the pending step list, prepares the new steps, caches the list and
 * asks the canvas view to redraw. onDraw runs only on the main thread: it draws the pending list
 * once and moves it into a backup list that later redraws replay. All steps share one paint that
 * is reset before each pass, and a leading size step scales logical coordinates to pixels; pixel
 * read-back, image placement and temp-file export reuse that scale.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.ThreadUtils
import app.shape.AlternatingPath
import attributes.ContextAttributes
import org.json.JSONArray
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Stack

open class Canvas2DContext(override val iCanvas: ICanvas) : ICanvasContext {

    override val canvasType = ICanvasContext.Type.TWO_D

    /**
     * A new ContextAttributes is built on every read, so changes made to the returned object are
     * not kept.
     */
    override val contextAttributes: ContextAttributes
        get() = ContextAttributes()

    /**
     * No bindings are installed into the V8 runtime by this context.
     */
    override fun initV8Runtime(v8: V8) = Unit

    data class Text(val text: String, val x: Float, val y: Float, val maxWidth: Float)

    data class Transform(
        val scaleX: Float,
        val scaleY: Float,
        val skewX: Float,
        val skewY: Float,
        val translateX: Float,
        val translateY: Float,
        val matrix: Matrix
    )

    data class ShadowLayer(val radius: Float, val dx: Float, val dy: Float, val shadowColor: Int)

    class State(
        val scaleX: Float,
        val scaleY: Float,
        val skewX: Float,
        val skewY: Float,
        val translateX: Float,
        val translateY: Float
    ) {
        /**
         * Points are scaled, then skewed, then translated. The same Matrix instance is reset and
         * rebuilt on every read, so a caller that keeps it must copy it before reading again.
         */
        val matrix: Matrix
            get() = matrixCache.apply {
                reset()
                postScale(scaleX, scaleY)
                postSkew(skewX, skewY)
                postTranslate(translateX, translateY)
            }

        /**
         * When both skews are zero this undoes matrix: with scale 2 and translation 10, point 5
         * maps to 20 and back to (20 - 10) / 2 = 5. Like matrix, it reuses one instance that is
         * rebuilt on each read.
         */
        val balanceMatrix: Matrix
            get() = balanceMatrixCache.apply {
                reset()
                postScale(1 / scaleX, 1 / scaleY)
                postSkew(-skewX, -skewY)
                postTranslate(-translateX / scaleX, -translateY / scaleY)
            }

        private val matrixCache = Matrix()
        private val balanceMatrixCache = Matrix()
    }

    class ImageData(val bytes: ByteArray, val width: Int, val height: Int)

    class Arc(x: Float, y: Float, radius: Float, val startDegrees: Float, val sweepDegrees: Float) {
        /**
         * Bounding box of the circle: centre (50, 50) with radius 10 gives 40,40 to 60,60. The
         * angles are kept in degrees as given.
         */
        val rect = RectF(x - radius, y - radius, x + radius, y + radius)
    }

    data class ArcTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val radius: Float)

    class Rect(x: Float, y: Float, w: Float, h: Float) {
        /**
         * Converts x, y, width and height to left, top, right and bottom: (10, 20, 30, 40) gives
         * right 40 and bottom 60.
         */
        val rect = RectF(x, y, x + w, y + h)
    }

    data class To(val x: Float, val y: Float)

    data class BezierCurveTo(
        val cp1x: Float,
        val cp1y: Float,
        val cp2x: Float,
        val cp2y: Float,
        val x: Float,
        val y: Float
    )

    data class QuadraticCurveTo(val cpx: Float, val cpy: Float, val x: Float, val y: Float)

    /**
     * Drawing-time state whose fields throw IllegalStateException unless isDrawing is true.
     * onPreDraw sets the flag and onPostDraw clears it around each onDraw pass.
     */
    class OnDrawStates {
        var isDrawing = false
        var lastState: State? = null
            get() {
                checkState()
                return field
            }
            set(value) {
                checkState()
                field = value
            }
        /**
         * Only fetching the stack reference is guarded, so a stack obtained during drawing can
         * still be used after it.
         */
        val saveCountStack: Stack<Int>
            get() {
                checkState()
                return saveCountStackReal
            }

        private fun checkState() {
            if (!isDrawing) {
                throw IllegalStateException("All fields are only accessible during drawing. Set isDrawing field before use fields.")
            }
        }

        private val saveCountStackReal = Stack<Int>()
    }

    /**
     * Pixels per logical unit, reset to 1 before each pass and set by the size step's onDraw.
     * canvasToTempFilePath and getImageData convert coordinates with the values from the latest
     * pass.
     */
    internal var xScale = 1f
    internal var yScale = 1f

    /**
     * Read when a path step is created, not when it is drawn, to choose clipPath over thePath.
     */
    internal var isClipping = false

    internal val onDrawStates = OnDrawStates()

    val context: Context
        get() = iCanvas.getContext()

    private val thePath = AlternatingPath()
    internal val clipPath = AlternatingPath()
    /**
     * Canvas save count taken at the start of onDraw; putImageData compares clipSaveCount with it.
     */
    private var initSaveCount = 0

    private val paintFactoryMap by lazy(PaintFactoryMapLambda(this))
    private val pathFactoryMap by lazy(PathFactoryMapLambda(this))
    private val canvasFactoryMap by lazy(CanvasFactoryMap(this))

    /**
     * Merged lazily on the first parse. A method name present in several tables keeps the last one
     * added, so canvas factories win over path factories, which win over paint factories.
     */
    private val actionFactoryMap by lazy {
        val map = hashMapOf<String, OnDrawActionFactory>()
        map.putAll(paintFactoryMap)
        map.putAll(pathFactoryMap)
        map.putAll(canvasFactoryMap)
        map
    }

    /**
     * Every step is bound to this one paint, since lastPaint() always returns it. onPreDraw resets
     * it, so each pass rebuilds the paint state by replaying the steps in order.
     */
    private val defaultPaint = MyPaint()
    private var lastPaint: MyPaint? = null

    /**
     * Steps waiting for the next onDraw; the list is empty after a pass has drawn them.
     */
    private val allSteps = ArrayList<DrawStep>()
    /**
     * Last full list built by performDraw. Append draws extend it and empty non-append draws
     * replay it.
     */
    private val cachedSteps = ArrayList<DrawStep>()
    private val backupSteps = ArrayList<DrawStep>() // allSteps -> backupSteps -> clear allSteps
    /**
     * Most recent step named setSize. Non-append draws put it first instead of creating a SizeInit
     * step.
     */
    private var workingSizeStep: DrawStep? = null
    /**
     * Stays below initSaveCount until it is set, so putImageData restores nothing before then.
     */
    internal var clipSaveCount: Int = -1

    internal val savedPaints = Stack<MyPaint>()

    private fun lastPaint(): MyPaint {
        return defaultPaint
    }

    /**
     * Binds the action to the paint and runs its onCreate at once. Creation-time work, such as
     * building image pixels, therefore happens when a command is parsed, not when it is drawn.
     */
    private fun newStep(paint: MyPaint, action: OnDrawAction): DrawStep {
        return DrawStepWrapper(action, paint)
            .also { it.onCreate() }
            .also { lastPaint = paint }
    }

    internal fun newStep(action: OnDrawAction): DrawStep {
        return newStep(lastPaint(), action)
    }

    /**
     * These helpers wrap lambdas into actions bound to the shared paint.
     */
    private fun onCreateOnly(block: (MyPaint) -> Unit): DrawStep {
        return newStep(OnCreateOnlyAction(block))
    }

    internal fun onDrawOnly(block: (Canvas, MyPaint) -> Unit): DrawStep {
        return newStep(OnDrawOnlyAction(block))
    }

    private fun onPrepareOnly(block: (MyPaint) -> Unit): DrawStep {
        return newStep(OnPrepareOnlyAction(block))
    }

    private fun onPrepareAndDraw(onPrepare: (MyPaint) -> Unit, onDraw: (Canvas, MyPaint) -> Unit): DrawStep {
        return newStep(OnPrepareAndDrawAction(onPrepare, onDraw))
    }

    /**
     * The path is chosen from isClipping when the step is created, because newStep runs onCreate
     * immediately and that evaluates the builder's creator.
     */
    internal fun thePath(action: (Canvas, MyPaint, AlternatingPath) -> Unit): DrawStep {
        return CreateExtraAction.builder { if (isClipping) clipPath else thePath }
            .onDraw(action)
            .createStep(this)
    }

    /**
     * onCreate is evaluated once, at creation, and its result is paired with the chosen path for
     * every draw.
     */
    internal fun <T> thePath(onCreate: () -> T, onDraw: (Canvas, MyPaint, AlternatingPath, T) -> Unit): DrawStep {
        return CreateExtraAction.builder {
            val path = if (isClipping) clipPath else thePath
            path to onCreate()
        }.onDraw(CreatedParamsPathDraw(onDraw))
            .createStep(this)
    }

    private fun <T> thePath(params: T, onDraw: (Canvas, MyPaint, AlternatingPath, T) -> Unit): DrawStep {
        return CreateExtraAction.builder {
            val path = if (isClipping) clipPath else thePath
            path to params
        }.onDraw(GivenParamsPathDraw(onDraw))
            .createStep(this)
    }

    /**
     * Linear scan by step name; it returns on the first match and gives false for an empty list.
     */
    internal fun hasAction(steps: List<DrawStep>, actionName: String): Boolean {
        steps.forEach {
            if (it.name == actionName) {
                return true
            }
        }
        return false
    }

    /**
     * Runs before replay so the scales start at 1 and the size step can set them again.
     */
    private fun onPreDraw() {
        xScale = 1F
        yScale = 1F
        defaultPaint.reset()
        onDrawStates.isDrawing = true
    }

    private fun onPostDraw() {
        onDrawStates.isDrawing = false
    }

    internal fun factory(block: (String, JSONArray) -> DrawStep): OnDrawActionFactory {
        return OnDrawFactoryAdapter(block)
    }

    /**
     * 实行绘制请求
     *
     * @param actions 一条绘制action
     * @param isAppend 是否是分批绘制
     */
    fun newDrawEvent(actions: JSONArray, isAppend: Boolean) {
        performDraw(parse(actions), isAppend)
    }

    /**
     * 原始绘制逻辑，解析请求，转换成DrawStep。
     */
    internal fun parse(actions: JSONArray): List<DrawStep> {
        // Each element must be an object with a string method and an array data. Otherwise
        // org.json throws JSONException and none of the batch is drawn.
        val size = actions.length()
        val drawStepList = ArrayList<DrawStep>(size)
        for (i in 0 until size) {
            val action = actions.getJSONObject(i)
            val method = action.getString("method")
            val data = action.getJSONArray("data")
            // A method with no factory becomes an UnsupportedAction step that logs instead of
            // drawing, so the batch keeps its length and order.
            val step = actionFactoryMap[method]?.create(method, data) ?: newStep(UnsupportedAction(method, data))
            drawStepList.add(step)
        }
        return drawStepList
    }

    /**
     * 实际绘制：将DrawStep队列交给Canvas绘制。
     */
    private fun performDraw(drawStepList: List<DrawStep>, isAppend: Boolean) {
        // Pending steps not yet drawn are discarded here; the list is rebuilt from the cache or
        // from the given steps.
        allSteps.clear()
        if (isAppend) {
            // allSteps的开头必然是size step或者是append前的step
            allSteps.addAll(cachedSteps)
            allSteps.addAll(drawStepList)
        } else {
            // An empty non-append batch just replays the previous list.
            if (drawStepList.isEmpty()) {
                allSteps.addAll(cachedSteps)
            } else {
                allSteps.addAll(drawStepList)
                // A non-append batch replaces the cache, so a size step goes first: the last
                // setSize step if there is one, otherwise a new SizeInit step.
                val step = workingSizeStep
                if (step == null) {
                    val sizeStep = newStep(object : SizeChangeAction() {
                        override fun onPrepare(paint: MyPaint, size: SizeF) {
                            val displayMetrics = context.resources.displayMetrics
                            val scale = displayMetrics.density
                            // The logical size is widthDp/heightDp, so the scale applied in onDraw
                            // equals the density. For example, at density 2 a canvas with widthDp
                            // 400 gives a logical width of 400.
                            size.setSize(iCanvas.widthDp.toFloat(), iCanvas.heightDp.toFloat())
                        }

                        override fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF) {
                            // With a logical width of 400 on a 1000 px canvas, xScale is 2.5.
                            xScale = canvas.width / size.width
                            yScale = canvas.height / size.height
                            canvas.scale(xScale, yScale)
                        }
                    }).apply {
                        name = "SizeInit"
                    }
                    allSteps.add(0, sizeStep)
                    // Prepared here because the loop below only prepares steps from drawStepList.
                    sizeStep.onPrepare()
                } else {
                    allSteps.add(0, step)
                }
            }
        }
        if (allSteps.isNotEmpty()) {
            cachedSteps.clear()
            cachedSteps.addAll(allSteps)
            // Only the new steps are prepared; cached steps were prepared when first added. A
            // setSize step in any batch, appended or not, becomes the working size step.
            drawStepList.forEach {
                it.onPrepare()
                if ("setSize" == it.name) {
                    workingSizeStep = it
                }
            }
            invalidate()
        }
    }

    fun invalidate() {
        iCanvas.renderer()  // 触发View重新绘制
    }

    /**
     * 实现创建离屏bitmap，执行action并返回成像临时文件
     *
     * @param tempDir 临时文件目录
     * @param x 离屏截图坐标x
     * @param y 离屏截图坐标y
     * @param width 离屏截图宽度
     * @param height 离屏截图高度
     * @param destWidth 绘制目标宽度
     * @param destHeight 绘制目标高度
     * @param fileType 保存成像文件类型
     * @param quality 成像文件质量
     * @param onSuccess 保存成功后执行的回调
     * @param onFail 保存成失败执行的回调
     *
     */
    open fun canvasToTempFilePath(
        tempDir: File,
        x: Float, y: Float, width: Float, height: Float,
        destWidth: Int, destHeight: Int, fileType: String,
        quality: Float, onSuccess: (File) -> Unit, onFail: (Throwable) -> Unit
    ) {
        val saver = PngCheck(fileType)
        // Logical coordinates become pixels: x = 10 with xScale 2 gives 20.
        val xInt = (x * xScale).toInt()
        val yInt = (y * yScale).toInt()
        val widthInt = (width * xScale).toInt()
        val heightInt = (height * yScale).toInt()
        // A value of -1 keeps the size of the source region.
        val destWidthInt = if (destWidth == -1) widthInt else destWidth
        val destHeightInt = if (destHeight == -1) heightInt else destHeight
        // Quality 0.85 gives 85; values above 1 clamp to 100 and negative ones to 0.
        val qualityInt = maxOf(0, (100 * quality).toInt().coerceAtMost(100))
        // The whole canvas is redrawn into an offscreen bitmap. Off the main thread onDraw returns
        // without drawing, so the bitmap stays blank. Any pending steps are drawn and moved to
        // backupSteps here, and the view's next redraw replays them.
        Bitmap.createBitmap(
            iCanvas.widthDp.dpToPixels(context),
            iCanvas.heightDp.dpToPixels(context),
            Bitmap.Config.ARGB_8888
        ).apply {
            val cacheCanvas = Canvas(this)
            cacheCanvas.save()
            onDraw(cacheCanvas)
            cacheCanvas.restore()
        }.let { bitmap ->
            AsyncHelper.runAsync(
                TempFileWriter(
                    bitmap,
                    xInt,
                    yInt,
                    widthInt,
                    heightInt,
                    destWidthInt,
                    destHeightInt,
                    tempDir,
                    fileType,
                    saver,
                    qualityInt
                )
            )
        }.onSuccess(SuccessForwarder(onSuccess))
            .onFail(FailureForwarder(onFail))
            .execute()
    }

    fun onSizeChanged(w: Int, h: Int) {
    }

    /**
     * onDraw可能出现的场景：
     * 当前View重新加载、被其他View遮罩等原因需要重绘
     */
    fun onDraw(canvas: Canvas) {
        // Off the main thread nothing is drawn, pending steps stay pending and isDrawing stays
        // false.
        if (!ThreadUtils.isMainThread()) {
            return
        }
        onPreDraw()
        // Whatever saves the steps leave behind are unwound by restoreToCount below.
        initSaveCount = canvas.save()
        if (allSteps.isNotEmpty()) {
            // Pending steps are drawn once, then kept in backupSteps for redraws the view triggers
            // itself.
            allSteps.forEach { it.onDraw(canvas) }
            backupSteps.clear()
            backupSteps.addAll(allSteps)
            allSteps.clear()
        } else if (backupSteps.isNotEmpty()) {
            backupSteps.forEach { it.onDraw(canvas) }
        }
        canvas.restoreToCount(initSaveCount)
        onPostDraw()
    }

    /**
     * Rotates each 4-byte pixel left by one, so A,R,G,B becomes R,G,B,A. Throws
     * IllegalArgumentException when the length is not a multiple of 4.
     */
    private fun argb2rgba(argb: ByteArray): ByteArray {
        if (argb.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }
        val rgba = ByteArray(argb.size)
        for (i in argb.indices step 4) {
            rgba[i] = argb[i + 1]
            rgba[i + 1] = argb[i + 2]
            rgba[i + 2] = argb[i + 3]
            rgba[i + 3] = argb[i]
        }
        return rgba
    }

    /**
     * Reverses argb2rgba, so R,G,B,A becomes A,R,G,B.
     */
    private fun rgba2argb(rgba: ByteArray): ByteArray {
        if (rgba.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }
        val argb = ByteArray(rgba.size)
        for (i in rgba.indices step 4) {
            argb[i] = rgba[i + 3]
            argb[i + 1] = rgba[i]
            argb[i + 2] = rgba[i + 1]
            argb[i + 3] = rgba[i + 2]
        }
        return argb
    }

    fun bitmap2RgbaBytes(bitmap: Bitmap): ByteArray {
        // getPixels returns one ARGB int per pixel. ByteBuffer is big-endian by default, so each
        // int is written as bytes A,R,G,B before being reordered to R,G,B,A.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val buffer = ByteBuffer.allocate(pixels.size * 4).apply {
            asIntBuffer().put(pixels)
        }
        return argb2rgba(buffer.array())
    }

    /**
     * x, y, width and height are in logical units, because the canvas bitmap is first scaled down
     * by xScale and yScale. x and y must lie inside the scaled bitmap, since createBitmap rejects
     * a negative origin or a zero or negative size.
     */
    fun getImageData(x: Int, y: Int, width: Int, height: Int): ImageData {
        val srcBitmap = iCanvas.getBitmap()
        val srcScaledBitmap = Bitmap.createScaledBitmap(
            srcBitmap,
            (srcBitmap.width / xScale).toInt(),
            (srcBitmap.height / yScale).toInt(),
            true
        )
        // The requested region is trimmed to the scaled bitmap's right and bottom edges. For
        // example, on a 100 wide scaled bitmap, x=80 with width 50 gives a width of 20.
        val validWidth = minOf(srcScaledBitmap.width - x, width)
        val validHeight = minOf(srcScaledBitmap.height - y, height)
        val partialBitmap = Bitmap.createBitmap(srcScaledBitmap, x, y, validWidth, validHeight)
        val bytes = bitmap2RgbaBytes(partialBitmap)
        // All three bitmaps are recycled, including the one from iCanvas.getBitmap(), so that
        // bitmap must not be used elsewhere afterwards.
        srcBitmap.recycle()
        srcScaledBitmap.recycle()
        partialBitmap.recycle()
        return ImageData(bytes, partialBitmap.width, partialBitmap.height)
    }

    // putImageData(imageData, dx, dy)
    // putImageData(imageData, dx, dy, dirtyX, dirtyY, dirtyWidth, dirtyHeight)
    fun putImageData(
        rgbaBytes: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        dx: Float,
        dy: Float,
        dirtyX: Int,
        dirtyY: Int,
        dirtyWidth: Int,
        dirtyHeight: Int
    ) {
        // The dirty rectangle is clamped to the image's right and bottom edges.
        val src = android.graphics.Rect(
            dirtyX,
            dirtyY,
            minOf(dirtyX + dirtyWidth, imageWidth),
            minOf(dirtyY + dirtyHeight, imageHeight)
        )
        // realWidth and realHeight match the size of src, so the image is drawn unscaled.
        val realWidth = minOf(dirtyX + dirtyWidth, imageWidth) - dirtyX
        val realHeight = minOf(dirtyY + dirtyHeight, imageHeight) - dirtyY
        // dst starts at dx + dirtyX. For a 100x50 image with dirtyX 80, dirtyWidth 40 and dx 10,
        // src spans 80 to 100 and dst spans 90 to 110.
        val dstLeft = dx + dirtyX
        val dstTop = dy + dirtyY
        val dst = RectF(dstLeft, dstTop, dstLeft + realWidth, dstTop + realHeight)
        // Added as an appended step, so it lands after the existing steps and stays in the
        // replayed list.
        performDraw(
            listOf(
                CreateExtraAction.builder { // onCreate
                    // Runs at step creation: the bytes are reordered to ARGB and read as
                    // big-endian ints, one per pixel. rgbaBytes must hold at least imageWidth *
                    // imageHeight pixels for setPixels.
                    val argbBytes = rgba2argb(rgbaBytes)
                    val wrappedBuffer = ByteBuffer.wrap(argbBytes)
                    val intBuffer = wrappedBuffer.order(ByteOrder.BIG_ENDIAN).asIntBuffer()
                    val pixels = IntArray(rgbaBytes.size / 4)
                    intBuffer.get(pixels)
                    Bitmap.createBitmap(
                        imageWidth,
                        imageHeight,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
                    }
                }.onDraw { canvas, paint, bitmap ->
                    /*
                    得理清楚canvas的clipPath与matrix一些操作之间的关系：
                    matrix操作与准备区域（clipPath）、可视区域（canvas bounds），三者符合以下的规则
                    1、一开始三者都是一致的
                    2、matrix操作会使得准备区域、可视区域变化，导致与原来的不一致，画布的绘制（不管是图像还是形状）都会受到后两者的影响
                    3、clipPath在没有进行后续的非save、restore操作的情况下（比如带变化矩阵的绘图），两者能保持一致
                    4、save，restore操作会影响最后准备区域和可视区域的大小
                    5、当clipPath与matrix冲突的时候（举例：先clip，再setMatrix，再save; 或者：先clip，再save，再setMatrix -> 此时再restore），
                       会优先满足clipPath的改变，使得准备区域与可视区域保持一致。（这个基本满足一般的逻辑）
                     */
                    if (clipSaveCount > initSaveCount) {
                        // Pops any saves made after the count reached clipSaveCount before the
                        // bitmap is drawn.
                        canvas.restoreToCount(clipSaveCount)
                    }
                    canvas.drawBitmap(bitmap, src, dst, paint.toImagePaint())
                }.onRecycle(BitmapRecycler)
                    .createStep(this@Canvas2DContext)
            ),
            true
        )
    }

    /**
     * Uses the shared paint, so the result depends on the text settings the steps have left on it.
     */
    fun measureText(text: String): Float {
        return lastPaint().measureText(text)
    }

    /**
     * A step can sit in more than one list, so onRecycle may run several times on it.
     * CreateExtraAction clears its extra on the first call, so later calls skip the recycle
     * callback.
     */
    fun release() {
        listOf(backupSteps, cachedSteps, allSteps).forEach {
            it.forEach { step ->
                step.onRecycle()
            }
            it.clear()
        }
        savedPaints.clear()
    }

    override val isContextLost: Boolean
        get() = false

    companion object {
        private const val TAG = "Canvas2DContext"
        internal val LINE_CAPS = arrayOf("butt", "round", "square")
        internal val LINE_JOINS = arrayOf("miter", "round", "bevel")
        internal val TEXT_ALIGNS = arrayOf("start", "end", "left", "center", "right")
    }

    /**
     * Keeps one extra value of type T per action, made by onCreate and passed to each later phase.
     * onPrepare and onDraw throw NullPointerException if run before onCreate or after onRecycle,
     * and the creator must not return null.
     */
    abstract class CreateExtraAction<T> : OnDrawAction {

        private var t: T? = null

        open fun onCreate(paint: MyPaint, t: T) = Unit
        abstract fun onCreateExtra(): T
        open fun onPrepare(paint: MyPaint, t: T) = Unit
        open fun onDraw(canvas: Canvas, paint: MyPaint, t: T) = Unit
        open fun onRecycle(t: T) = Unit

        final override fun onCreate(paint: MyPaint) {
            onCreateExtra().also { this.t = it }.let { onCreate(paint, it!!) }
        }

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, t!!)
        }

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, t!!)
        }

        /**
         * A second call finds t null and skips the recycle callback.
         */
        final override fun onRecycle() {
            t?.also { onRecycle(it) }
            t = null
        }

        companion object {
            fun <T> builder(extraCreatorBlock: () -> T): Builder<T> {
                return Builder(extraCreatorBlock)
            }
        }

        /**
         * Actions from build() read and clear this builder's own fields, so all actions built from
         * one builder share them.
         */
        class Builder<T> constructor(extraCreatorBlock: () -> T) {

            private var extraCreator: (() -> T)? = extraCreatorBlock
            private var onCreate: ((MyPaint, T) -> Unit)? = null
            private var onPrepare: ((MyPaint, T) -> Unit)? = null
            private var onDraw: ((Canvas, MyPaint, T) -> Unit)? = null
            private var onRecycle: ((T) -> Unit)? = null
            private var t: T? = null

            fun onCreate(block: (MyPaint, T) -> Unit): Builder<T> {
                this.onCreate = block
                return this
            }

            fun onPrepare(block: (MyPaint, T) -> Unit): Builder<T> {
                this.onPrepare = block
                return this
            }

            fun onDraw(block: (Canvas, MyPaint, T) -> Unit): Builder<T> {
                this.onDraw = block
                return this
            }

            fun onRecycle(block: (T) -> Unit): Builder<T> {
                this.onRecycle = block
                return this
            }

            /**
             * The creator, onCreate and onPrepare callbacks each run once and are then dropped;
             * onDraw runs on every pass until onRecycle clears it.
             */
            fun build(): CreateExtraAction<T> {
                return object : CreateExtraAction<T>() {
                    override fun onCreate(paint: MyPaint, t: T) {
                        onCreate?.invoke(paint, t)
                        onCreate = null
                    }

                    override fun onCreateExtra(): T {
                        // A second onCreateExtra from the same builder throws, since the creator
                        // has been cleared.
                        val result = extraCreator!!()
                        extraCreator = null
                        return result
                    }

                    override fun onPrepare(paint: MyPaint, t: T) {
                        onPrepare?.invoke(paint, t)
                        onPrepare = null
                    }

                    override fun onDraw(canvas: Canvas, paint: MyPaint, t: T) {
                        onDraw?.invoke(canvas, paint, t)
                    }

                    override fun onRecycle(t: T) {
                        onDraw = null
                        onRecycle?.invoke(t)
                        onRecycle = null
                    }
                }
            }

            fun createStep(context: Canvas2DContext): DrawStep {
                return context.newStep(build())
            }
        }
    }

    /**
     * Binds an action to the paint it acts on. name stays empty unless a factory or performDraw
     * sets it; performDraw and hasAction match on it.
     */
    class DrawStepWrapper(private val action: OnDrawAction, val paint: MyPaint) : DrawStep {

        override var name: String = ""

        override fun onCreate() {
            action.onCreate(paint)
        }

        override fun onDraw(canvas: Canvas) = action.onDraw(canvas, paint)

        override fun onPrepare() = action.onPrepare(paint)

        override fun onRecycle() = action.onRecycle()
    }

    class SizeF(var width: Float, var height: Float) {

        fun setSize(w: Float, h: Float) {
            this.width = w
            this.height = h
        }
    }

    /**
     * The same SizeF is handed to both phases. It starts at 0 by 0, so onPrepare must fill it
     * before an onDraw that divides by it, as SizeInit's does.
     */
    abstract class SizeChangeAction : OnDrawAction {

        private var size: SizeF = SizeF(0F, 0F)

        override fun onCreate(paint: MyPaint) = Unit

        abstract fun onPrepare(paint: MyPaint, size: SizeF)

        abstract fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF)

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, size)
        }

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, size)
        }

        override fun onRecycle() = Unit
    }

    /**
     * Draws nothing and logs the method and data at every lifecycle call, so each replay of the
     * list logs again.
     */
    class UnsupportedAction(private val method: String, private val data: JSONArray) : OnDrawActionAdapter() {
        override fun onPrepare(paint: MyPaint) {
            FLog.e(TAG, "onPrepare - Not supported action(method=$method, data=$data)")
        }

        override fun onCreate(paint: MyPaint) {
            FLog.e(TAG, "onCreate - Not supported action(method=$method, data=$data)")
        }

        override fun onDraw(canvas: Canvas, paint: MyPaint) {
            FLog.e(TAG, "onDraw - Not supported action(method=$method, data=$data)")
        }

        override fun onRecycle() {
            FLog.e(TAG, "onRecycle - Not supported action(method=$method, data=$data)")
        }
    }

}
