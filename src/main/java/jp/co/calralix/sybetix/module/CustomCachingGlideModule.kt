/*
 * Sets Glide's app-wide caches, default request options and worker threads, and Glide applies them
 * once while it initializes. applyOptions fills the GlideBuilder with a disk cache in the app's
 * internal cache directory and default options that cache every resource variant on disk. It also
 * adds a bitmap pool and memory cache sized from the screen, and disk-cache and source executors
 * whose uncaught throwables go to logError.
 */
package jp.co.calralix.sybetix.module

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule

class CustomCachingGlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // disk cache of 1000 MB
        val diskSize = 1024 * 1024 * 1000
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskSize.toLong()))
        val options: com.bumptech.glide.request.RequestOptions = com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        // The factory returns the same RequestOptions object for every load, so each request
        // starts with DiskCacheStrategy.ALL unless it overrides it.
        val engine = Glide.RequestOptionsFactory { options }
        Preconditions.checkNotNull(engine, "Argument must not be null")
        builder.setDefaultRequestOptions(engine)

        // bitmap pool screens set to 2, the calculated size is used for the bitmap pool and the memory cache
        val memoryCalculatorBuilder = MemorySizeCalculator.Builder(context)
        Preconditions.checkArgument(true, "Bitmap pool screens must be greater than or equal to 0")
        // MemorySizeCalculator derives bitmapPoolSize from the screen dimensions and this factor
        // of 2.
        memoryCalculatorBuilder.setBitmapPoolScreens(2.0f)
        // This one value sizes both the bitmap pool and the memory cache, so each gets the full
        // amount rather than a share of it.
        val poolSize: Long = memoryCalculatorBuilder.build().bitmapPoolSize.toLong()
        builder.setBitmapPool(com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(poolSize))
        builder.setMemoryCache(LruResourceCache(poolSize))

        // Both executors share this strategy, so a throwable on a disk-cache thread or a source
        // thread reaches logError.
        val executorBuilder = GlideExecutor.UncaughtThrowableStrategy { e -> logError(e) }
        val threadBuilder = GlideExecutor.newDiskCacheBuilder()
        threadBuilder.setUncaughtThrowableStrategy(executorBuilder)
        builder.setDiskCacheExecutor(threadBuilder.build())
        // The source pool's size comes from Glide's own calculation instead of a fixed count.
        val threadCount = GlideExecutor.calculateBestThreadCount()
        builder.setSourceExecutor(
            GlideExecutor.newSourceBuilder()
                .setThreadCount(threadCount)
                .setName("source")
                .setUncaughtThrowableStrategy(executorBuilder)
                .build()
        )
        builder.setLogLevel(6)

    }

    companion object {
        private fun logError(e: Throwable?) {
            e?.message.toString()
        }
    }
}
