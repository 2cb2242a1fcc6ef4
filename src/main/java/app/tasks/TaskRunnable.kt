/*
 * A single Runnable type that runs one of many small jobs, chosen by the integer kind given at
 * construction, with target cast to whatever type that branch expects; a wrong pairing of kind and
 * target fails with a ClassCastException when run. Most branches do one pass and return, but kinds
 * 4 and 28 repost this same instance for the next animation frame until their scrolling stops.
 * Kind 12 posts a new kind 11 runnable that wraps this one, and kind 11 reads the channel through
 * that wrapped runnable's target. Kind 25 loops over scheduled tasks and hands itself back to the
 * executor when a task throws. queryInvalidatedTables is called only by kind 6, which supplies the
 * lock and the transaction it runs under.
 */
package app.tasks

import recycler.AppUserService
import recycler.ScrollbarController
import room.ObserverWrapper
import room.TableChangeTracker
import query.SqlQuery
import iteration.EntryIterator
import power.TimedWakeLock
import refresh.RefreshController
import billing.BillingConnection
import billing.BillingResults
import billinglog.LogEvents
import transport.PollingChannel
import transport.QueuedTask
import transport.WebSocketChannel
import callbacks.TransportCallback
import events.EventLoop
import refs.ReferenceHolder
import viewer.ViewerCallback
import sheet.SettleTracker
import media.MediaLoader
import extract.StreamReader
import scheduler.ScheduledTask
import scheduler.TaskScheduler
import logs.TaskLog
import rpc.PendingCall
import indicator.IndicatorController
import autoscroll.AutoScroller
import jobs.PendingJob
import updates.UpdateDispatcher
import android.util.Log
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.content.IntentFilter
import android.database.sqlite.SQLiteException
import androidx.camera.core.O_2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bugsnag.android.DeliveryStatus
import com.bugsnag.android.SessionTracker
import com.bugsnag.android.t0_2
import com.bugsnag.android.o_2
import com.github.piasy.biv.view.BigImageView
import sheet.BottomSheetBehavior
import com.google.common.util.concurrent.f
import com.rd.PageIndicatorView
import transport.Transport
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Calendar
import java.util.Date
import java.util.logging.Level

/**
 * Runs one of several small tasks on [target]; [kind] selects which one.
 */
class TaskRunnable(val kind: Int, val target: Any) : Runnable {

  /**
   * Reads the ids of the tables flagged as invalidated and, if there are any,
   * runs the tracker's cleanup statement.
   */
  fun queryInvalidatedTables(): Set<Int> {
    // Kind 6 calls this while holding the database read lock and inside an open write transaction,
    // so the select and the cleanup statement commit or roll back together.
    val tracker = target as TableChangeTracker
    val invalidatedTableIds = buildSet {
      tracker.database.query(
        SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2)
      ).use { cursor ->
        while (cursor.moveToNext()) {
          // Column 0 is read from each flagged row; because the ids go into a set, a repeated id
          // appears once.
          add(cursor.getInt(0))
        }
      }
    }
    // With no flagged rows the cleanup statement is skipped and an empty set comes back, so kind 6
    // notifies no observers.
    if (invalidatedTableIds.isNotEmpty()) {
      // A null statement makes checkNotNull throw IllegalStateException; kind 6 catches that,
      // rolls back and logs it.
      checkNotNull(tracker.cleanupStatement)
      val statement = requireNotNull(tracker.cleanupStatement)
      statement.executeUpdateDelete()
    }
    return invalidatedTableIds
  }

  override fun run() {
    when (kind) {
      0 -> (target as DeferredAction).perform()
      1 -> {
        val wakeLock = target as TimedWakeLock
        // The force-release and the follow-up check happen under the wake lock's own monitor, so
        // no other holder of that lock runs between them.
        synchronized(wakeLock.lock) {
          if (wakeLock.isHeld()) {
            Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **")
            wakeLock.forceRelease()
            // If forceRelease left it held, refCount is set to 1 so that the single releaseOnce
            // call is the last counted release.
            if (wakeLock.isHeld()) {
              wakeLock.refCount = 1
              wakeLock.releaseOnce()
            }
          }
        }
      }
      2 -> {
        val controller = target as RefreshController
        // prepare runs before render so render works on the prepared controller.
        RefreshController.prepare(controller)
        controller.render(controller.state)
      }
      3 -> {
        val scrollbar = target as ScrollbarController
        val valueAnimator = scrollbar.fadeAnimator
        // State 1 cancels the running animator before the fade and state 2 fades directly; any
        // other state returns and leaves the animator alone.
        when (scrollbar.animationState) {
          1 -> valueAnimator.cancel()
          2 -> {
          }
          else -> return
        }
        scrollbar.animationState = 3
        // The fade starts from the animator's current value and ends at 0 over 500 ms.
        valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0.0f)
        valueAnimator.duration = 500
        valueAnimator.start()
      }
      4 -> {
        val service = target as AppUserService
        if (service.selected != null) {
          val now = System.currentTimeMillis()
          // Long.MIN_VALUE marks that no drag scroll is in progress, so the first frame reports 0
          // elapsed time.
          val elapsedTimeMs: Long = if (service.dragScrollStartTime == Long.MIN_VALUE) {
            0
          } else {
            now - service.dragScrollStartTime
          }
          val layoutManager = service.recyclerView.layoutManager
          // The rect is created once and reused to receive the item's decoration insets each
          // frame.
          if (service.tmpRect == null) {
            service.tmpRect = Rect()
          }
          layoutManager!!.calculateItemDecorationsForChild(service.selected.itemView, service.tmpRect)
          val hScroll: Int
          hScroll = if (layoutManager.canScrollHorizontally()) {
            // Example moving left: start 10 and moveX -30 give dx -20; with inset 5 and padding 8,
            // leftDiff is -33, so the list is asked to scroll left by 33.
            val dx = (service.selectedStartX + service.moveX).toInt()
            val leftDiff = dx - service.tmpRect.left - service.recyclerView.paddingLeft
            when {
              service.moveX < 0 && leftDiff < 0 -> leftDiff
              // Moving right measures how far the item's right edge passes the padded right bound;
              // dx 300, width 100, inset 0 and a 380-wide list give 20, and a value below 0
              // becomes 0.
              service.moveX > 0 -> Math.max(
                dx + service.selected.itemView.width + service.tmpRect.right - (service.recyclerView.width - service.recyclerView.paddingRight),
                0
              )
              else -> 0
            }
          } else {
            0
          }
          val vScroll: Int
          vScroll = if (layoutManager.canScrollVertically()) {
            val dy = (service.selectedStartY + service.moveY).toInt()
            val topDiff = dy - service.tmpRect.top - service.recyclerView.paddingTop
            when {
              service.moveY < 0 && topDiff < 0 -> topDiff
              service.moveY > 0 -> Math.max(
                dy + service.selected.itemView.height + service.tmpRect.bottom - (service.recyclerView.height - service.recyclerView.paddingBottom),
                0
              )
              else -> 0
            }
          } else {
            0
          }
          var hResult = 0
          var vResult = 0
          // The callback is asked only along an axis with overshoot, and it may still return 0,
          // which means no scroll on that axis.
          if (hScroll != 0) {
            hResult = service.callback.scrollDistance(
              service.recyclerView, service.selected.itemView.width, hScroll, elapsedTimeMs
            )
          }
          if (vScroll != 0) {
            vResult = service.callback.scrollDistance(
              service.recyclerView, service.selected.itemView.height, vScroll, elapsedTimeMs
            )
          }
          if (hResult != 0 || vResult != 0) {
            // The start time is recorded only on the first frame that actually scrolls, so elapsed
            // time keeps growing across later frames.
            if (service.dragScrollStartTime == Long.MIN_VALUE) {
              service.dragScrollStartTime = now
            }
            service.recyclerView.scrollBy(hResult, vResult)
            val selected = service.selected
            if (selected != null) {
              service.moveIfNecessary(selected)
            }
            // The queued scrollRunnable is removed before this instance is posted for the next
            // frame.
            service.recyclerView.removeCallbacks(service.scrollRunnable)
            service.recyclerView.postOnAnimation(this)
            return
          }
          // When no scroll happens the sentinel is restored, so timing begins again on the next
          // drag.
          service.dragScrollStartTime = Long.MIN_VALUE
        }
      }
      5 -> (target as StaggeredGridLayoutManager).invalidateSpanAssignments()
      6 -> {
        val tracker = target as TableChangeTracker
        // The read lock is released in finally, which also covers the early return and both caught
        // exceptions.
        val lock = tracker.database.readWriteLock.readLock()
        lock.lock()
        val invalidatedTableIds: Set<Int> = try {
          // Skip if some other instance already ran.
          if (!(tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.inTransaction())) {
            return
          }
          // If the query throws, setTransactionSuccessful is never reached and endTransaction
          // rolls the transaction back.
          val db = tracker.database.openHelper().writableDatabase()
          db.beginTransaction()
          try {
            val tableIds = queryInvalidatedTables()
            db.setTransactionSuccessful()
            tableIds
          } finally {
            db.endTransaction()
          }
        } catch (ex: IllegalStateException) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
          emptySet()
        } catch (ex: SQLiteException) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
          emptySet()
        } finally {
          lock.unlock()
        }
        if (invalidatedTableIds.isNotEmpty()) {
          // Observers are notified after the read lock is released, while holding the observer
          // map's monitor.
          synchronized(tracker.observerMap) {
            val iterator = tracker.observerMap.iterator() as EntryIterator
            while (iterator.hasNext()) {
              (iterator.next().value as ObserverWrapper).notifyTables(invalidatedTableIds)
            }
          }
        }
      }
      7 -> {
        val connection = target as BillingConnection
        // The client's state and service are cleared before the disconnect is logged and the
        // result delivered.
        connection.client.state = 0
        connection.client.service = null
        val logOperator = connection.client.logger
        val result = BillingResults.serviceDisconnected
        logOperator.log(LogEvents.create(24, 6, result))

        connection.deliverResult(result)
      }
      8 -> {
        val channel = target as PollingChannel
        // The channel is marked writable before "drain" is emitted, so listeners see it as
        // writable.
        channel.writable = true
        channel.emit("drain")
      }
      // The queued task is run inline on this thread and must itself be a TaskRunnable.
      9 -> ((target as QueuedTask).task as TaskRunnable).run()
      10 -> {
        val channel = (target as TransportCallback).transport as WebSocketChannel
        channel.readyState = Transport.ReadyState.CLOSED
        channel.emit("close")
      }
      11 -> {
        // Here target is the kind 12 runnable, whose own target holds the channel.
        val channel = (target as TaskRunnable).target as WebSocketChannel
        channel.writable = true
        channel.emit("drain")
      }
      // The drain is deferred by posting a kind 11 runnable that wraps this one onto the event
      // loop.
      12 -> EventLoop.post(
        TaskRunnable(
          11,
          this
        )
      )
      13 -> (target as f).cancel(true)
      14 -> {
        val holder = target as ReferenceHolder
        holder.second = null
        holder.first = null
      }
      15 -> ((target as ViewerCallback).imageView as BigImageView).onFinish()
      16 -> {
        val tracker = target as SettleTracker
        // posted is cleared first so a new settle pass can be posted while this one runs.
        tracker.posted = false
        val bottomSheetBehavior = tracker.behavior
        val dragHelper = bottomSheetBehavior.M
        // While the drag helper is still settling, settling continues toward targetState;
        // otherwise, if the state is STATE_SETTLING, N is called with targetState.
        if (dragHelper != null && dragHelper.continueSettling()) {
          tracker.settleToState(tracker.targetState)
        } else if (bottomSheetBehavior.L == BottomSheetBehavior.STATE_SETTLING) {
          bottomSheetBehavior.N(tracker.targetState)
        }
      }
      17 -> {
        val loader = target as MediaLoader
        // Each queue is reset, and a queue holding a session releases it through its event
        // dispatcher and has its session and format cleared.
        for (sampleQueue in loader.sampleQueues) {
          sampleQueue.reset(true)
          val session = sampleQueue.session
          if (session != null) {
            session.release(sampleQueue.eventDispatcher)
            sampleQueue.session = null
            sampleQueue.format = null
          }
        }
        val holder = loader.readerHolder
        // The reader is released only if present, but input is cleared in every case.
        val reader = holder.reader as StreamReader?
        if (reader != null) {
          reader.release()
          holder.reader = null
        }
        holder.input = null
      }
      18 -> {
        val liveData = target as LiveData<Any?>
        var newValue: Any?
        synchronized(liveData.a) {
          // The read of f and its reset to LiveData.k happen under one lock on a; setValue is
          // called after the lock is released.
          newValue = liveData.f
          liveData.f = LiveData.k
        }
        liveData.setValue(newValue)
      }
      19 -> {
        val viewPager = target as ViewPager
        viewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
        viewPager.q()
      }
      20 -> {
        val client = target as o_2
        client.r.M()
        val breadcrumbs = client.p
        // A filter is built only when the breadcrumb map has keys, and each key is added as an
        // action.
        if (breadcrumbs.c.isNotEmpty()) {
          val filter = IntentFilter()
          for (action in breadcrumbs.c.keys) {
            filter.addAction(action)
          }
          com.bugsnag.android.l_2.l(client.i, breadcrumbs, filter, client.q)
        }
      }
      21 -> {
        val tracker = target as SessionTracker
        val sessionStore = tracker.f_2
        // Each stored session gets one delivery attempt, and the result decides whether it is
        // deleted or kept.
        for (session in sessionStore.d()) {
          val logger = tracker.i
          logger.c("SessionTracker#flushStoredSession() - attempting delivery")
          val client = tracker.e
          val updatedSession = t0_2(
            session, client.v, logger, tracker.c.apiKey
          )
          if (updatedSession.b()) {
            val appData = client.k
            val config = appData.b
            updatedSession.g = com.bugsnag.android.f(
              appData.h,
              appData.f_2,
              appData.k, appData.l, null,
              config.buildUuid, config.appType, config.versionCode
            )
            updatedSession.h = client.j.b()
          }
          when (tracker.a(updatedSession)) {
            DeliveryStatus.DELIVERED -> {
              sessionStore.b(listOf(session))
              logger.c("Sent 1 new session to Bugsnag")
            }
            DeliveryStatus.UNDELIVERED -> {
              // The cutoff is 60 days before now; an undelivered session older than that is
              // discarded, and a newer one is kept for a later try.
              val sixtyDaysAgoCal = Calendar.getInstance()
              sixtyDaysAgoCal.add(Calendar.DAY_OF_MONTH, -60)
              if (com.bugsnag.android.l_2.d(session) < sixtyDaysAgoCal.timeInMillis) {
                val timestamp = com.bugsnag.android.l_2.d(session)
                val msg = "Discarding historical session (from {${Date(timestamp)}}) " +
                  "after failed delivery"
                logger.g(msg)
                sessionStore.b(listOf(session))
              } else {
                sessionStore.a(listOf(session))
                logger.g("Leaving session payload for future delivery")
              }
            }
            // A FAILURE result deletes the payload without retrying.
            DeliveryStatus.FAILURE -> {
              val errorMsg = "Deleting invalid session tracking payload"
              logger.g(errorMsg)
              sessionStore.b(listOf(session))
            }
          }
        }
      }
      22 -> {
        val manager = target as com.bumptech.glide.l_2
        manager.c_2.d(manager)
      }
      23 -> {
        val resources = target as com.bumptech.glide.load.engine.ActiveResourceRefs
        // remove() blocks until a reference is queued and hands each one to l; only an interrupt
        // ends the loop, and the interrupt flag is restored before returning.
        while (true) {
          try {
            while (true) {
              resources.l((resources.c as ReferenceQueue<*>).remove() as com.bumptech.glide.load.engine.a_2)
            }
          } catch (ex: InterruptedException) {
            Thread.currentThread().interrupt()
            return
          }
        }
      }
      24 -> {
        val dispatcher = target as UpdateDispatcher
        // pending is cleared before dispatch, so a request made during dispatch can schedule
        // another run.
        dispatcher.pending = false
        dispatcher.dispatch()
      }
      25 -> {
        while (true) {
          val scheduler = target as TaskScheduler
          val task: ScheduledTask?
          synchronized(scheduler) {
            // Waiting for the next task happens under the scheduler's monitor; a null task ends
            // this worker.
            task = scheduler.awaitNextTask()
          }
          if (task == null) {
            return
          }
          val queue = task.queue!!
          val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
          val startNanos: Long
          if (loggable) {
            startNanos = System.nanoTime()
            TaskLog.log(task, queue, "starting")
          } else {
            // When FINE logging is off, startNanos stays -1 and is never read.
            startNanos = -1L
          }
          try {
            TaskScheduler.runTask(scheduler, task)
          } catch (e: Throwable) {
            try {
              // Keep the queue running on a fresh thread before rethrowing.
              scheduler.backend.executor.execute(this)
              throw e
            } finally {
              // The failure is logged with its duration even though the throwable is rethrown.
              if (loggable) {
                TaskLog.log(task, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos))
              }
            }
          }
          if (loggable) {
            TaskLog.log(task, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos))
          }
        }
      }
      26 -> {
        // A true result from fail leads to a warning log.
        if ((target as PendingCall).fail(IOException("TIMEOUT"))) {
          Log.w("Rpc", "No response")
        }
      }
      27 -> {
        val view = target as PageIndicatorView
        (view.a_3.b as IndicatorController).indicator()
        // Any running animation is cancelled before the 250 ms fade to transparent begins.
        view.animate().cancel()
        view.animate().alpha(0f).duration = 250
      }
      28 -> {
        val helper = target as AutoScroller
        if (helper.animating) {
          val scroller = helper.scroller
          // A reset restarts the scroller clock, and a stopTime of -1 means no stop has been
          // requested yet.
          if (helper.needsReset) {
            helper.needsReset = false
            scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
            scroller.stopTime = -1
            scroller.lastUpdateTime = scroller.startTime
            scroller.stopValue = 0.5f
          }
          // && binds tighter than ||, so scrolling ends once the stop time plus the ramp-down has
          // passed, or whenever shouldAnimate is false.
          if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
            helper.animating = false
          } else {
            val target = helper.target
            // A synthetic ACTION_CANCEL is delivered once so the target stops its own touch
            // handling; the event is recycled afterwards.
            if (helper.needsCancel) {
              helper.needsCancel = false
              val now = SystemClock.uptimeMillis()
              val me = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
              target.onTouchEvent(me)
              me.recycle()
            }
            // A lastUpdateTime of 0 means the scroller was never started.
            if (scroller.lastUpdateTime == 0L) {
              throw RuntimeException("Cannot compute scroll delta before calling start()")
            }
            val currentTime = AnimationUtils.currentAnimationTimeMillis()
            val t = scroller.valueAt(currentTime)
            val deltaTime = currentTime - scroller.lastUpdateTime
            scroller.lastUpdateTime = currentTime
            // The factor 4t − 4t² peaks at t = 0.5; there, 16 ms and velocityY 2 give a delta of
            // 32, while t = 1 gives 0.
            val delta = (deltaTime * (t * 4.0f + -4.0f * t * t) * scroller.velocityY).toInt()

            helper.listView.scrollListBy(delta)
            // The helper reposts itself each frame until the stop condition clears animating.
            target.postOnAnimation(this)
          }
        }
      }
      else -> (target as PendingJob).complete()
    }
  }
}
