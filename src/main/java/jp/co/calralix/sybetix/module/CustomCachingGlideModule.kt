package jp.co.calralix.sybetix.module

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.media.session.i_2
import k.i.a.d_2
import k.i.a.e
import k.i.a.q.w.d0.g_2
import k.i.a.q.w.d0.h_2
import k.i.a.q.w.d0.j_2
import k.i.a.q.w.k_2
import k.i.a.s.a
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Every setting is applied by assigning onto the builder passed in; a value that is computed but
 * never stored on it has no effect.
 */
class CustomCachingGlideModule : a() {
    @SuppressLint("CheckResult")
    override fun a(context: Context, builder: d_2) {
        // disk cache of 1000 MB
        val diskSize = 1024 * 1024 * 1000
        builder.i = g_2(context, diskSize)
        val options: k.i.a.u.g_2 = k.i.a.u.g_2().i(k_2.a_5)
        val engine = e(builder, options)
        i_2.p(engine, "Argument must not be null")
        builder.m = engine

        // bitmap pool screens set to 2, the calculated size is used for the bitmap pool and the memory cache
        val memoryCalculatorBuilder = j_2.a(context)
        i_2.h(true, "Bitmap pool screens must be greater than or equal to 0")
        memoryCalculatorBuilder.e = 2.0f
        // This one value is given to both builder.d and builder.f, so each gets the full amount
        // rather than a share of it.
        val poolSize: Long = j_2(memoryCalculatorBuilder).b.toLong()
        builder.d = k.i.a.q.w.c0.j_2(poolSize)
        builder.f = h_2(poolSize)

        val executorBuilder = k.i.a.q.w.e0.a.e { e -> logError(e) }
        val threadBuilder = k.i.a.q.w.e0.a.b()
        threadBuilder.e_3 = executorBuilder
        builder.h = threadBuilder.a()
        val source = k.i.a.q.w.e0.a.c(null)
        val threadCount = k.i.a.q.w.e0.a.a()
        builder.g = k.i.a.q.w.e0.a(
            if (TextUtils.isEmpty("source")) {
                throw IllegalArgumentException(
                    ("Name must be non-null and non-empty, but given: "
                            + "source")
                )
            } else {
                // Core and maximum sizes are both threadCount and the PriorityBlockingQueue is
                // unbounded, so the pool never grows past threadCount. Queued tasks are taken in
                // priority order, which needs them to be Comparable.
                ThreadPoolExecutor(
                    threadCount,
                    threadCount,
                    0L,
                    TimeUnit.MILLISECONDS,
                    PriorityBlockingQueue(),
                    k.i.a.q.w.e0.a.d_2(source, "source", executorBuilder, false)
                )
            }
        )
        builder.l = 6

    }

    companion object {
        private fun logError(e: Throwable?) {
            e?.message.toString()
        }
    }
}
