/*
 * Drives the My Downloads screen under Robolectric. Each test seeds the app's course database,
 * download records, audio store or download folders, opens the screen through ARouter, waits for
 * one tab's list to fill, and then checks its rows, the pages those rows open and edit mode.
 * openDownloads does the common seeding and navigation. started turns the intent ARouter fires
 * into an activity Robolectric can build. waitForRows idles the main looper until the wanted tab
 * holds real rows, then lays the list out so rows can be found by position. The stores are shared
 * by the whole app, so tests find their own rows by name or id and delete the files they write.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.download.adapter.AlbumDownloadAdapter
import app.download.adapter.ChapterSelectAdapter
import app.download.adapter.CourseDownloadAdapter
import app.download.adapter.FolderDownloadAdapter
import app.download.adapter.TrackSelectAdapter
import com.solmevik.audio.manager.AudioManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.ui.activity.CourseDetailActivity
import com.solmevik.course.ui.activity.ZHSCoursePlayActivity
import com.solmevik.download.db.DownloadDatabase
import com.taldeno.jz_reader_sdk.audio.OfflineAudioProgressSyncManager
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import com.solmevik.ebook.EBookDetailActivity
import com.solmevik.testing.holdPlaying
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ui.activity.download.DownloadAlbumDetailActivity
import com.solmevik.studyroom.ui.activity.download.DownloadCourseListActivity
import com.solmevik.studyroom.ui.activity.download.DownloadCoursePlayActivity
import com.solmevik.studyroom.ui.activity.download.MyDownloadActivity
import com.solmevik.studyroom.ui.fragment.mydownload.ArticleDownloadFragment
import download.DownloadEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.renewCourseApi
import com.solmevik.testing.waitForValue

/** My downloads, as the study room tab's download entry opens it. */
@RunWith(RobolectricTestRunner::class)
class MyDownloadTest {
    /**
     * Every test gets the rule's HTTP server; the audiobook test points the reader base URL at it
     * and reads back the progress it received.
     */
    @get:Rule val server = StandInServerRule()

    /**
     * Some tests save a user; clearing it after each test means the next one does not start with
     * that user still saved.
     */
    @After
    fun signOut() = UserManager.clearUserInfo()

    /**
     * Seeds two courses: kept-1 is flagged haveDownload and lists two chapters, and kept-2 is not
     * flagged. It records a finished download only for lesson l1 of kept-1 in room r1, then opens
     * the screen by its route and returns the built activity.
     */
    private fun openDownloads(): MyDownloadActivity {
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        // The course store is read off the main thread, as the course tab reads it.
        Thread {
            CourseDbManager.insertCourse(CourseDB().apply {
                courseId = "kept-1"; classRoomID = "r1"; name = "Kept course"; haveDownload = true; totalNum = 3
                chapters = """[{"id":"l1","name":"Lesson one"},{"id":"l2","name":"Lesson two"}]"""
            })
            CourseDbManager.insertCourse(CourseDB().apply { courseId = "kept-2"; name = "Not downloaded" })
        }.apply { start(); join() }
        // Only the first lesson's download is done.
        DownloadDatabase.getInstance()!!.getDownloadDao().insertRecord(DownloadEntity().apply {
            // The id comes from the same generateDownloadId the app uses, keyed on course kept-1
            // and room r1, so the record matches lesson l1. downloadPath "/d" plus fileName "l1"
            // give the "/d/l1" URI the play test expects.
            id = ChaptersBean().apply { id = "l1" }.generateDownloadId("kept-1", "r1"); state = 5; downloadPath = "/d"; fileName = "l1"
        })
        // navigation() only asks for the page to start; Robolectric records the intent without
        // creating anything, so started() collects that intent and setup() runs the activity
        // through create, start and resume.
        ARouter.getInstance().build("/studyroom/myDownloadActivity").navigation()
        // The returned activity has not gone through layout passes beyond setup, which is why
        // callers go through waitForRows before reading rows.
        return Robolectric.buildActivity(MyDownloadActivity::class.java, started(MyDownloadActivity::class.java)).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun downloadsOpenOnTheStoredCoursesAndEditModeShowsTheirDeleteButtons() {
        val activity = openDownloads()
        // Six tabs; these tests use tab 0 (courses), 1 (albums), 3 (audiobooks) and 5 (journals).
        assertEquals(6, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)

        // The pager opens on tab 0, so waitForRows' defaults wait for the courses list.
        val rows = waitForRows(activity)
        // The title bar heads the page, the storage line under it.
        val title = activity.findViewById<CommonTitleLayout>(R.id.commonTitle)
        val storage = activity.findViewById<TextView>(R.id.activity_download_storage_free)
        // The storage line must have both text and a laid-out height, and must sit at or below the
        // title bar's bottom edge.
        assertTrue(storage.text.startsWith("剩余容量") && storage.height > 0 && storage.top >= title.bottom)
        // The store is the app's one, so other downloads may stand beside this one.
        val names = (rows.adapter as CourseDownloadAdapter).data.map { it.name }
        assertTrue("Kept course" in names)
        assertFalse("Not downloaded" in names)
        // Position 0 holds whichever stored course comes first, which need not be kept-1, so it is
        // compared with names[0].
        val row = rows.layoutManager!!.findViewByPosition(0)!!
        assertEquals(names[0], row.findViewById<TextView>(R.id.tvCollectionName).text.toString())
        // Outside edit mode a row hides its delete button.
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnDelete).visibility)

        // The title's right-hand text toggles edit mode. idle() runs the UI work the tap posted,
        // after which the label reads 完成 and the rows rebind with delete showing.
        title.tv_right.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("完成", title.tv_right.text.toString())
        // The row is looked up again because the rebind may put a different view at position 0.
        assertEquals(View.VISIBLE, rows.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.btnDelete).visibility)
    }

    /** A course row opens its chapters under the title bar; a done chapter plays its file; editing shows the labelled select-all and delete bar under the list. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCourseRowOpensItsDownloadedChaptersAndADoneChapterPlaysItsFile() {
        // Names are searched rather than assuming kept-1 is first, for the same shared-store
        // reason as above.
        val rows = waitForRows(openDownloads())
        val courses = rows.adapter as CourseDownloadAdapter
        val at = courses.data.indexOfFirst { it.name == "Kept course" }
        // The row click starts DownloadCourseListActivity; its intent is picked up by started()
        // just below.
        rows.layoutManager!!.findViewByPosition(at)!!.performClick()
        val page = Robolectric.buildActivity(DownloadCourseListActivity::class.java, started(DownloadCourseListActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chapters = page.findViewById<RecyclerView>(R.id.rvCourseChapter).adapter as ChapterSelectAdapter
        // Only Lesson one is listed: l2 appears in the chapters JSON but has no download record.
        assertEquals(listOf("Lesson one"), chapters.data.map { it.getName() })

        // The adapter's listener is called directly for position 0, with the decor view passed in
        // as the clicked view.
        chapters.getOnItemClickListener()!!.onItemClick(chapters, page.window.decorView, 0)
        // The chapter click starts the play page, built here from the intent it fired.
        val play = Robolectric.buildActivity(DownloadCoursePlayActivity::class.java, started(DownloadCoursePlayActivity::class.java)).setup().get()
        // The play page takes its title from the chapter's name.
        assertEquals("Lesson one", play.findViewById<CommonTitleLayout>(R.id.commonTitle).middle_text)
        val video = play.findViewById<ViewGroup>(R.id.playerWrapper).getChildAt(0) as VideoView
        // The player wrapper's first child is a VideoView, and its URI is downloadPath and
        // fileName joined: "/d" + "l1" gives "/d/l1".
        assertEquals("/d/l1", shadowOf(video).videoURIString)

        val title = page.findViewById<CommonTitleLayout>(R.id.commonTitle)
        val list = page.findViewById<View>(R.id.rvCourseChapter)
        // Before editing, the right-hand label reads 编辑.
        assertEquals("编辑", title.tv_right.text.toString())
        title.tv_right.performClick()
        // idleFor advances the looper clock by 100 ms, so work posted with a delay runs as well as
        // work posted now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bar = page.findViewById<View>(R.id.rlBottom)
        assertEquals("全选" to "删除", page.findViewById<TextView>(R.id.cbSelectAll).text.toString() to page.findViewById<TextView>(R.id.btDelete).text.toString())
        // In edit mode the layout runs title, then list, then a bottom bar with a real height, and
        // the bar ends inside the window.
        assertTrue(list.top >= title.bottom && bar.height > 0 && bar.top >= list.bottom && bar.bottom <= page.window.decorView.height)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCourseStudiedFromItsDetailPageShowsInTheDownloadsWithItsNameAndItsDownloadedVideos() {
        renewCourseApi()
        // The course store is the app's one: a row an earlier test kept for this course goes
        CourseDbManager.queryCourse("101", "")?.let { CourseDbManager.deleteCourse(it) }
        val context = RuntimeEnvironment.getApplication()
        pointARouterAt(context)
        // A saved user with a token; the detail page's status button is awaited until it reads
        // 开始学习, and only then tapped.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(context, CourseDetailActivity::class.java).putExtra("params_course_id", "101")).setup().get()
        val study = detail.binding!!.tvClassStatus
        // Polls until the button's text equals 开始学习, so the tap does not land while the page is
        // still loading.
        waitForValue { study.text.takeIf { it == "开始学习" } }
        study.performClick()
        // Only setup of the play page matters here: building it from the tap's intent is what
        // writes course 101 to the store.
        Robolectric.buildActivity(ZHSCoursePlayActivity::class.java, started(ZHSCoursePlayActivity::class.java)).setup()
        // The play page keeps the course as the detail page hands it on
        val course = waitForValue { CourseDbManager.queryCourse("101", "") }
        // The name and platform come from the course API response. The platform "33" is also the
        // first segment of the download folder "33/101".
        assertEquals("Reading Skills for Beginners", course.name)
        assertEquals("33", course.platform)

        // Its first lesson downloaded, as the download page records it
        val folder = java.io.File(app.version.AppConfig.getDownloadDir(), "33/101").apply { mkdirs() }
        // 2048 bytes is what the row later shows as "2.00K" (2048 / 1024 = 2.00).
        folder.resolve("11.mp4").writeBytes(ByteArray(2048))
        DownloadDatabase.getInstance()!!.getDownloadDao().insertRecord(DownloadEntity().apply {
            // The record id for lesson 11 of course 101 is built the way the app keys its
            // downloads, so the screen counts it as the course's one downloaded video.
            id = LessonInfo().apply { id = "11" }.generateDownloadId("101", ""); state = 5; downloadPath = folder.path; fileName = "11.mp4"
        })
        // Without haveDownload the course would be left out of the list, as kept-2 is.
        CourseDbManager.updateCourse(course.apply { haveDownload = true })

        // openDownloads also seeds kept-1, so the course is found by its id, "101".
        val rows = waitForRows(openDownloads())
        val at = (rows.adapter as CourseDownloadAdapter).data.indexOfFirst { it.courseId == "101" }
        val row = rows.layoutManager!!.findViewByPosition(at)!!
        // The row has already been bound with its count and size when waitForRows returns. The
        // folder is deleted now so that no later test sees the file.
        folder.deleteRecursively()
        assertEquals("Reading Skills for Beginners", row.findViewById<TextView>(R.id.tvCollectionName).text.toString())
        // One record gives a count of one video.
        assertEquals("已下载1个视频", row.findViewById<TextView>(R.id.tvCollectionNum).text.toString())
        assertEquals("2.00K", row.findViewById<TextView>(R.id.tvCollectionSize).text.toString())
        row.performClick()
        val page = Robolectric.buildActivity(DownloadCourseListActivity::class.java, started(DownloadCourseListActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chapters = page.findViewById<RecyclerView>(R.id.rvCourseChapter).adapter as ChapterSelectAdapter
        // The chapter name is not written by this test; it comes from the course data the detail
        // and play pages stored.
        assertEquals(listOf("Reading the headings"), chapters.data.map { it.getName() })
    }

    @Test
    fun anAlbumRowOpensItsDownloadedTracks() {
        // The album is saved and marked downloaded, and one of its tracks is stored; the screen's
        // album tab builds its row from these.
        AudioManager.saveAlbum(AlbumListResponse().apply { id = "7001"; album_title = "Kept album" })
        AudioManager.markAlbumDownloaded("7001", true)
        AudioManager.saveTrack(TrackBean().apply { id = "7101"; albumId = "7001"; track_title = "Track one" }.generateTrackDB())
        val folder = java.io.File(app.version.AppConfig.getDownloadDir(), "7001").apply { mkdirs() }
        // As with the course, 2048 bytes shows as "2.00K".
        folder.resolve("7101.mp3").writeBytes(ByteArray(2048))
        val activity = openDownloads()
        // ViewPager2 tags each page fragment "f" plus its position, so switching to page 1 is what
        // lets waitForRows find "f1".
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        val albums = waitForRows(activity, 1, AlbumDownloadAdapter::class.java)
        // The album was saved with the id "7001", but the adapter's items carry it as the Long
        // 7001.
        val at = (albums.adapter as AlbumDownloadAdapter).data.indexOfFirst { it.id == 7001L }
        val row = albums.layoutManager!!.findViewByPosition(at)!!
        folder.deleteRecursively()
        // The row counts the album's stored tracks and their files
        assertEquals("已下载1个音频", row.findViewById<TextView>(R.id.tvCollectionNum).text.toString())
        assertEquals("2.00K", row.findViewById<TextView>(R.id.tvCollectionSize).text.toString())
        // The click starts the album's detail page, whose list reuses the rvCourseChapter id with
        // a TrackSelectAdapter.
        row.performClick()
        val page = Robolectric.buildActivity(DownloadAlbumDetailActivity::class.java, started(DownloadAlbumDetailActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tracks = page.findViewById<RecyclerView>(R.id.rvCourseChapter).adapter as TrackSelectAdapter
        assertEquals(listOf("Track one"), tracks.data.map { it.track_title })
    }

    @Test
    fun aSelectedTrackStaysSelectedWhenItsRowShowsAnotherTrack() {
        // The adapter is used on its own, with no screen: two tracks, and no album needed.
        val adapter = TrackSelectAdapter(arrayListOf(
            TrackBean().apply { id = "7201"; track_title = "Track one" },
            TrackBean().apply { id = "7202"; track_title = "Track two" }))
        // Edit mode is turned on before binding, so the row binds in its selectable state.
        adapter.setEditMode(true)
        // onCreateViewHolder needs a parent; a bare RecyclerView with a layout manager is enough.
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(list.context)
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        // Ticking the checkbox of the row bound to track one is how a user selects it.
        row.itemView.findViewById<android.widget.CheckBox>(ResourceIds.itemDownloadChxSelect).isChecked = true
        // The list is scrolled and the same row is bound to the second, unselected track.
        adapter.onBindViewHolder(row, 1)
        assertEquals(listOf("Track one"), adapter.getSelectedTracks().map { it.track_title })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anAudiobookShowsAsABookCellWithItsTitle() {
        // The folder is keyed on the external id "book-1"; its audio_meta.json supplies the title
        // the cell shows.
        val dir = AudioDownloadManager.getExternalIdDir(RuntimeEnvironment.getApplication(), "book-1").apply { mkdirs() }
        dir.resolve("11.mp3").writeBytes(ByteArray(2048))
        dir.resolve("audio_meta.json").writeText("""{"title":"Kept audiobook"}""")
        // finally removes the folder even when an assertion fails, since it lives in the app's
        // shared download storage and would otherwise show up in other tests' audiobook tab.
        try {
            val activity = openDownloads()
            activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 3
            // Position 0 is assumed to be this book, the only folder the test writes.
            val row = waitForRows(activity, 3, FolderDownloadAdapter::class.java).layoutManager!!.findViewByPosition(0)!!
            assertEquals("Kept audiobook", row.findViewById<TextView>(R.id.tvCollectionName).text.toString())
            // A book's cell: its cover (the default one until it loads) and size, no file count.
            assertEquals(View.GONE, row.findViewById<View>(R.id.tvCollectionNum).visibility)
            // The cover needs a drawable even before any image loads.
            assertNotNull(row.findViewById<ImageView>(R.id.ivCollectionCover).drawable)
        } finally {
            dir.deleteRecursively()
        }
    }

    /**
     * An audiobook downloaded after its e-book detail signed the reader in is listed under 有声书 for the same user,
     * plays its file from there, and its listening reaches the reader host once the network is back.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anAudiobookDownloadedFromItsDetailIsListedAndItsOfflineListeningReachesTheReaderHost() {
        val app = RuntimeEnvironment.getApplication()
        // Connectivity is faked through Robolectric's ConnectivityManager shadow.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Sets the active network's capabilities, adding INTERNET only when asked; the sync
        // manager's callback sees these changes.
        fun network(internet: Boolean) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { if (internet) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The test starts offline, so listening progress cannot be sent when it happens and must
        // be kept until later.
        network(internet = false)
        // The sync manager registers its network callback once per process: here on this test's application
        OfflineAudioProgressSyncManager::class.java.getDeclaredField("networkCallbackRegistered").apply { isAccessible = true }
            .setBoolean(OfflineAudioProgressSyncManager, false)
        // The trailing slash is added to the server's base URL before it is used as the reader
        // base URL.
        System.setProperty("reader.base.url", server.baseUrl() + "/")
        // These are declared outside try so that finally can release whichever of them were
        // created before a failure.
        var service: ServiceController<AudioPlaybackService>? = null
        var hold: CountDownLatch? = null
        var page: ActivityController<AudioActivity>? = null
        try {
            pointARouterAt(app)
            // User u-61 is signed in; the listing must show the book for this same user.
            UserManager.saveUserInfo(UserInfo(id = "7", user_id = "u-61", name = "Reader", token = "t-1"))
            val detail = Robolectric.buildActivity(EBookDetailActivity::class.java, Intent(app, EBookDetailActivity::class.java)
                .putExtra("params_ebook_id", "304").putExtra("params_resource_type", 5).putExtra("params_resource_url", "304")).setup().get()
            // Waits until the detail page has loaded its ebook, which is when the reader is signed
            // in.
            waitForValue { detail.ebook }
            // Part 1, downloaded as the listening page's catalogue does
            val part = JZMediaData(id = 3041, playUrl = server.baseUrl() + "/dky-kezhi/static/bk-304-1.mp3", title = "Part 1: The harbour at dawn",
                externalId = "bk-304", objectId = "o-304-1", contentId = "c-304-1", multiFileId = "30401")
            // The latch is counted down on success and on error alike, so the await only proves
            // that the call ended. A failed download shows up later as a missing row.
            val done = CountDownLatch(1)
            AudioDownloadManager.downloadAudio(app, "bk-304", part, onSuccess = { done.countDown() }, onError = { done.countDown() },
                bookTitle = "Tides of the Northern Coast", contextPlaylist = listOf(part))
            // await returns false after 10 seconds without an answer, which fails the test.
            assertTrue(done.await(10, TimeUnit.SECONDS))

            val activity = openDownloads()
            activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 3
            val books = waitForRows(activity, 3, FolderDownloadAdapter::class.java)
            // The row is found by the externalId "bk-304" passed to downloadAudio.
            val at = (books.adapter as FolderDownloadAdapter).data.indexOfFirst { it.externalId == "bk-304" }
            val row = books.layoutManager!!.findViewByPosition(at)!!
            // The cell's name is the bookTitle handed to downloadAudio, not the part's own title.
            assertEquals("Tides of the Northern Coast", row.findViewById<TextView>(R.id.tvCollectionName).text.toString())
            row.performClick()
            page = Robolectric.buildActivity(AudioActivity::class.java, started(AudioActivity::class.java)).setup()
            // Robolectric records started services without running them, so the test waits for the
            // AudioPlaybackService intent and then builds the service from it, with create and
            // startCommand.
            val start = waitForValue { shadowOf(app).nextStartedService?.takeIf { it.component?.className == AudioPlaybackService::class.java.name } }
            service = Robolectric.buildService(AudioPlaybackService::class.java, start).create().startCommand(0, 1)
            val player = service.get().player!!
            // The latch holdPlaying returns is counted down in finally.
            hold = holdPlaying(player)
            assertEquals(null, player.currentMediaItem!!.localConfiguration!!.uri.scheme) // the downloaded file
            // Six seconds of looper time let listening progress build up; while offline, none of
            // it reaches SaveBookProgress, so the server still reads "[]".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals("[]", server.read("/dky-kezhi/api/SaveBookProgress"))

            network(internet = true)
            // Waits until the server holds at least one saved entry, then takes the first one.
            val saved = waitForValue { JSONArray(server.read("/dky-kezhi/api/SaveBookProgress")).takeIf { it.length() > 0 }?.getJSONObject(0) }
            // ObjectId carries the part's contentId "c-304-1", not its objectId "o-304-1".
            assertEquals("c-304-1", saved.getString("ObjectId"))
        } finally {
            // The player hold is released first, then the page and the service are destroyed, then
            // the property and the downloaded files are removed.
            hold?.countDown()
            page?.destroy()
            service?.destroy()
            System.clearProperty("reader.base.url")
            AudioDownloadManager.getExternalIdDir(app, "bk-304").deleteRecursively()
        }
    }

    /** The journals tab, open as the screen turns, comes back listing journals. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theJournalsTabOpenAsTheScreenTurnsComesBackWithJournals() {
        // The screen is built directly here, not through ARouter.
        val page = Robolectric.buildActivity(MyDownloadActivity::class.java).setup()
        page.get().findViewById<ViewPager2>(R.id.viewPager2).currentItem = 5
        // Waits until the journals fragment at page 5 has a view.
        waitForValue { page.get().supportFragmentManager.findFragmentByTag("f5")?.view }
        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // FragmentManager restores the fragment under the same "f5" tag.
        page.recreate()
        val tab = waitForValue { (page.get().supportFragmentManager.findFragmentByTag("f5") as? ArticleDownloadFragment)?.takeIf { it.view != null } }
        // The restored fragment must come back with a view model whose pageSize5 is 11.
        assertEquals(11, tab.viewModel!!.pageSize5)
    }

    /** ARouter runs its interceptors on a worker and starts the page on the main looper. */
    private fun started(screen: Class<*>): Intent {
        // Gives up after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        var intent: Intent? = null
        // Each pass sleeps to let the worker thread move on, idles the main looper so the posted
        // start runs, then pops the next started intent. Intents for other screens are popped and
        // dropped.
        while (intent?.component?.className != screen.name) {
            if (System.currentTimeMillis() > end) throw AssertionError("${screen.simpleName} was not started")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // The returned intent is handed to Robolectric.buildActivity by the callers.
        return intent!!
    }

    private fun waitForRows(activity: MyDownloadActivity, tab: Int = 0, rows: Class<*> = CourseDownloadAdapter::class.java): RecyclerView {
        // Polls for up to 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 20 ms, so delayed posts run, such as the rows
            // replacing the skeleton.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
            // The tab's fragment is found by ViewPager2's "f" plus position tag; it is null until
            // that page has been created.
            val list = activity.supportFragmentManager.findFragmentByTag("f$tab")?.view
                ?.findViewById<RecyclerView>(app.resources5.ViewIds.recycler_view)
            // The skeleton stands in the list until the rows come.
            if (list != null && rows.isInstance(list.adapter) && (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && pager.currentItem == tab) {
                // The list is measured and laid out at exactly 1080 by 1920, so its layout manager
                // attaches views that findViewByPosition can return.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                return list
            }
            Thread.sleep(10)
        }
        // Reached only after 10 seconds in which no pass matched the adapter type, non-empty data
        // and current page.
        throw AssertionError("tab $tab showed no rows")
    }
}
