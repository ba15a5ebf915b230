/*
 * Checks the notifications screen that MainActivity shows on success. It covers the bound rows,
 * pull-to-refresh, leaving and returning during a load, and the Flow-to-LiveData helper. Loading
 * runs on a background thread while Robolectric's main looper is paused. So the tests sleep in
 * real time and advance the looper in turns until the refresh indicator drops.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import java.text.DateFormat
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private val list get() = activity.findViewById<RecyclerView>(R.id.notifications_list)!!

    private fun visibility(id: Int) = activity.findViewById<View>(id)!!.visibility

    private val swipe get() = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!

    /** Lets the load run: it parses on an IO thread, then holds for three seconds on the main one. */
    private fun loadNotifications() {
        // Runs the posted main-thread work first, so the load is under way before the loop checks
        // the indicator.
        shadowOf(getMainLooper()).idle()
        var waits = 0
        // Caps the wait at 500 turns, so a load that never ends fails the assertions instead of
        // hanging.
        while (swipe.isRefreshing && waits++ < 500) {
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // One more step lets list updates posted after the indicator dropped run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun showMainScreen() {
        AppStorage.getInstance().bulkAccountResult.value = "success"
        assertEquals(View.VISIBLE, visibility(R.id.loading_view))
        loadNotifications()
    }

    @Test
    fun mainScreenListsTheNotifications() {
        showMainScreen()

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("New Encryption", row.findViewById<TextView>(R.id.notification_title)!!.text)
        assertEquals(
            "Enable new encryption to protect your data.",
            row.findViewById<TextView>(R.id.notification_body)!!.text
        )
        // 1590728979 seconds times 1000 gives the milliseconds that Date takes, formatted in
        // MEDIUM style for the default locale.
        assertEquals(
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(1590728979000L)),
            row.findViewById<TextView>(R.id.notification_date)!!.text
        )
        assertEquals(View.GONE, visibility(R.id.loading_view))
        assertEquals(View.GONE, visibility(R.id.you_up_to_date_text))
        assertEquals(View.GONE, visibility(R.id.check_back_later_text))
    }

    @Test
    fun pullToRefreshLoadsTheListAgainWithoutDoublingIt() {
        showMainScreen()
        // Reads SwipeRefreshLayout's private listener by reflection, so onRefresh can be called as
        // a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener

        listener.onRefresh()
        shadowOf(getMainLooper()).idle()
        assertEquals(true, swipe.isRefreshing)
        loadNotifications()

        assertEquals(false, swipe.isRefreshing)
        // One row after the second load means the refresh replaced the list rather than appending
        // to it.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun leavingTheScreenDuringALoadStopsItAndComingBackLoadsAgain() {
        AppStorage.getInstance().bulkAccountResult.value = "success"
        val fragments = activity.supportFragmentManager
        val screen = fragments.findFragmentById(R.id.content_frame)!!
        val thread = Thread.currentThread()
        val crashHandler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null
        // Records any uncaught exception on this thread while the screen is away, and the old
        // handler is restored afterwards.
        thread.setUncaughtExceptionHandler { _, e -> crash = e }

        fragments.beginTransaction().detach(screen).commitNow()
        // 40 turns of 100 ms give 4 s of looper time, more than the three-second hold, so a load
        // still running while detached would finish here.
        repeat(40) {
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        thread.uncaughtExceptionHandler = crashHandler
        fragments.beginTransaction().attach(screen).commitNow()
        loadNotifications()

        assertEquals(null, crash)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun toLiveDataHandsTheFlowsListToAnObserver() {
        val notifications = listOf(ServerNotification(7, "Title", "Body", 0, true))
        var observed: List<ServerNotification>? = null

        // flowOf emits its one list and completes, and the LiveData passes it to the observer once
        // the main looper idles.
        ItemsFlowSource.COMPANION.toLiveData(flowOf(notifications)).observeForever { observed = it }
        shadowOf(getMainLooper()).idle()

        assertEquals(notifications, observed)
    }
}
