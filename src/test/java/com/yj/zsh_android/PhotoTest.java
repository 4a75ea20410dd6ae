/*
 * Robolectric tests for the teacher's photo and video pages, driven through the real screens
 * against the app's own API client. Each test logs in a fresh phone number and seeds data with the
 * upload, add, find and delete helpers. It then opens the upload page through openUpload, which
 * walks the person tab, the personal-information page and its menu. Taps, drags and picker answers
 * drive the page, and assertions check both the list's adapter and what find reads back from the
 * server. Every page opened through next is kept in started, so tearDown can destroy it after the
 * test.
 */
package com.yj.zsh_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.PhotoOrVideoBean;
import com.yj.zsh_android.constant.ApiService;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.person.PersonFragment;
import com.yj.zsh_android.ui.person.person_info.del_photo.DelPhotoActivity;
import com.yj.zsh_android.ui.person.person_info.information.PersonInformationActivity;
import com.yj.zsh_android.ui.person.person_info.upload_photo.UploadPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.toast;

/**
 * The teacher's photos and videos: person tab → personal information → photos or videos, the
 * pickers, uploads and the viewer that deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * The styleType values sent by add and find: 1 for videos and 2 for photos.
     */
    private static final int VIDEO = 1, PHOTO = 2;
    /**
     * Pages opened by next, in opening order, so tearDown can close them later-first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Host state from the previous test is cleared before each test logs in its own phone
        // number.
        Host.reset();
    }

    @After
    public void tearDown() {
        // Walks backwards so pages opened later, such as the viewer, are destroyed before the
        // pages that opened them.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /**
     * The counts fit a first page of 100 photos plus one add tile at the end: 101 photos give 101
     * rows, and loading more gives 102.
     */
    @Test
    public void listIsPagedByTypeWithLoadMoreAndRefresh() throws Exception {
        Host.loginAs("13570890101");
        String first = upload(png("first.png"));
        for (int i = 0; i < 101; i++) {
            add(PHOTO, first);
        }
        add(VIDEO, upload(bytes("clip.mp4", "a short clip")));
        UploadPhotoActivity photos = openUpload(true);
        RecyclerView list = photos.findViewById(R.id.usual_rv);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 101);
        assertEquals("照片上传", photos.getmTvTitle().getText().toString());

        // The list must be at its bottom before the upward drag, or the refresh layout would not
        // take the drag as a load-more.
        list.scrollToPosition(100);
        Host.waitFor(() -> !list.canScrollVertically(1));
        View refresh = photos.findViewById(R.id.usual_refresh);
        // Finger moves from 80% to 20% of the height, that is upward, which asks for the next
        // page.
        drag(refresh, 0.8f, 0.2f);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 102);

        // A photo picked after loading more: page 1 comes back once, the new photo first.
        grant();
        // Row 101 is the add tile after the second page, so the tap opens the photo menu.
        list.scrollToPosition(101);
        item(list, 101).performClick();
        choose("从相册选择");
        answerPicker(photos, png("picked.png"));
        // After the pick the list holds page 1 again (100 photos and the tile), with the picked
        // photo ahead of the seeded ones.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 101 && !first.equals(firstPath(list)));

        String newest = upload(png("newest.png"));
        // Added on the server only; the list shows it only after the pull-down refresh below.
        add(PHOTO, newest);
        list.scrollToPosition(0);
        Host.waitFor(() -> !list.canScrollVertically(-1));
        // From 20% to 80% is a downward pull at the top of the list, which refreshes page 1.
        drag(refresh, 0.2f, 0.8f);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 101
                && newest.equals(firstPath(list)));

        UploadPhotoActivity videos = openUpload(false);
        RecyclerView videoList = videos.findViewById(R.id.usual_rv);
        // One seeded video plus the add tile.
        Host.waitFor(() -> videoList.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, item(videoList, 0).findViewById(R.id.iv_play).getVisibility());

        // Deleted on another device: the pull brings an empty page and ends.
        Map<String, Object> params = BasicMapParams.getParams();
        // The only video is deleted through the API, behind the open page's back.
        params.put("styleShowId", find(VIDEO).get(0).getStyleShowId());
        api().deletePhotoOrVideo(params).blockingFirst();
        SmartRefreshLayout videoRefresh = videos.findViewById(R.id.usual_refresh);
        drag(videoRefresh, 0.2f, 0.8f);
        // Checked right after the drag, before any queued work runs, to show the pull did start a
        // refresh.
        assertEquals(RefreshState.Refreshing, videoRefresh.getState());
        // The refresh must settle even though the server returns no videos.
        Host.waitFor(() -> videoRefresh.getState() == RefreshState.None);
    }

    @Test
    public void picturesPickedFromAlbumAndCameraAreUploadedAndListed() throws Exception {
        // Storage and camera permissions must be granted before the add tile is tapped, or the
        // page only toasts.
        grant();
        Host.loginAs("13570890102");
        UploadPhotoActivity photos = openUpload(true);
        // With no photos yet, the page shows the empty prompt instead of the list.
        assertTrue(Host.texts(photos.getWindow().getDecorView()).contains("快来上传照片，展现您的风采吧！"));
        File album = png("album.png");
        photos.findViewById(R.id.btn_add_res).performClick();
        choose("从相册选择");
        answerPicker(photos, album);
        RecyclerView list = photos.findViewById(R.id.usual_rv);
        // One photo plus the add tile; the list also becomes visible in place of the prompt.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.isShown());

        File camera = png("camera.png");
        // Row 1 is now the add tile behind the album photo.
        item(list, 1).performClick();
        choose("拍照");
        answerPicker(photos, camera);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);

        List<PhotoOrVideoBean.ListBean> saved = find(PHOTO);
        assertEquals(2, saved.size());
        // The server returns newest first, so the camera photo is at index 0 and the album photo
        // at 1, each stored byte for byte.
        assertArrayEquals(Files.readAllBytes(camera.toPath()), read(saved.get(0).getStyleUrl()));
        assertArrayEquals(Files.readAllBytes(album.toPath()), read(saved.get(1).getStyleUrl()));
        // After an upload, the personal detail reports hasPhoto as 1.
        assertEquals(1, api().getPersonDetailData().blockingFirst().data.hasPhoto);
    }

    @Test
    public void videoPickedIsUploadedListedAndPlaysInTheViewer() throws Exception {
        grant();
        Host.loginAs("13570890103");
        UploadPhotoActivity videos = openUpload(false);
        assertEquals("视频上传", videos.getmTvTitle().getText().toString());
        // An older video, added meanwhile on another device.
        add(VIDEO, upload(bytes("older.mp4", "ftypmp42 an older lesson")));
        File clip = bytes("lesson.mp4", "ftypmp42 a lesson");
        // On the video page the add button goes straight to the picker, with no menu to choose
        // from.
        videos.findViewById(R.id.btn_add_res).performClick();
        answerPicker(videos, clip);
        RecyclerView list = videos.findViewById(R.id.usual_rv);
        // Three rows are the picked clip, the older video loaded from the server, and the add
        // tile.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.isShown());
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.iv_play).getVisibility());

        List<PhotoOrVideoBean.ListBean> saved = find(VIDEO);
        assertEquals(2, saved.size());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), read(saved.get(0).getStyleUrl()));

        // The tapped video plays; the next one, built beside it in the pager, waits.
        item(list, 0).performClick();
        DelPhotoActivity viewer = next(DelPhotoActivity.class);
        ViewGroup pager = viewer.findViewById(R.id.vp);
        // Two children: the tapped video's page and the one built beside it.
        assertEquals(2, pager.getChildCount());
        List<String> playing = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            StandardGSYVideoPlayer player = pager.getChildAt(i).findViewById(R.id.detail_player);
            if (player.getCurrentState() == StandardGSYVideoPlayer.STATE_PLAYING) {
                playing.add(player.getUrl());
            }
        }
        // Only the tapped video, the newest at index 0, may be in the playing state.
        assertEquals(java.util.Collections.singletonList(saved.get(0).getStyleUrl()), playing);
    }

    @Test
    public void viewerDeletesOnTheServerAndTheListFollows() throws Exception {
        Host.loginAs("13570890104");
        String older = upload(png("older.png"));
        String newer = upload(png("newer.png"));
        // Added in this order, the newer photo is listed first, so row 1 is the older one.
        add(PHOTO, older);
        add(PHOTO, newer);
        UploadPhotoActivity photos = openUpload(true);
        RecyclerView list = photos.findViewById(R.id.usual_rv);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);

        item(list, 1).performClick();
        DelPhotoActivity viewer = next(DelPhotoActivity.class);
        // The viewer opens on the tapped row's index.
        assertEquals(1, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.vp)).getCurrentItem());
        // The menu icon deletes the shown photo directly, with no confirmation step.
        viewer.getIvMenu().performClick();
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The upload page's list follows the deletion without a manual refresh.
        assertEquals(newer, firstPath(list));
        assertEquals(1, find(PHOTO).size());

        // Deleting the last photo closes the viewer, and the upload page falls back to its empty
        // prompt.
        viewer.getIvMenu().performClick();
        Host.waitFor(viewer::isFinishing);
        Host.waitFor(() -> !list.isShown());
        assertEquals(0, find(PHOTO).size());
        assertTrue(Host.texts(photos.getWindow().getDecorView()).contains("快来上传照片，展现您的风采吧！"));
    }

    @Test
    public void pickingWithoutPermissionAndDeletingWhatIsGoneAreRefused() throws Exception {
        Host.loginAs("13570890105");
        add(PHOTO, upload(png("gone.png")));
        UploadPhotoActivity photos = openUpload(true);
        RecyclerView list = photos.findViewById(R.id.usual_rv);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Permissions were never granted here, so tapping the add tile (row 1) must be refused.
        item(list, 1).performClick();
        // The condition is already true, so the wait returns at once, after whatever queued work
        // Host.waitFor lets run before checking.
        Host.waitFor(() -> true);
        assertEquals("请先赋予权限后使用", toast());
        ShadowActivity.IntentForResult picker = shadowOf(photos).getNextStartedActivityForResult();
        // Passes when nothing was started, or when whatever was started did not use the request
        // code 188.
        assertTrue(picker == null || picker.requestCode != 188);

        item(list, 0).performClick();
        DelPhotoActivity viewer = next(DelPhotoActivity.class);
        // Deleted meanwhile on another device.
        Map<String, Object> params = BasicMapParams.getParams();
        // The photo is deleted on the server while the viewer still shows it.
        params.put("styleShowId", find(PHOTO).get(0).getStyleShowId());
        api().deletePhotoOrVideo(params).blockingFirst();
        viewer.getIvMenu().performClick();
        Host.waitFor(() -> "照片或视频不存在".equals(toast()));
        // A failed delete leaves both the list and the viewer as they were.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!viewer.isFinishing());
    }

    /**
     * Shared Retrofit service, used to seed and check server data beside the UI.
     */
    private static ApiService api() {
        return RetrofitManager.getInstance().getRequestService();
    }

    /**
     * Uploads the file and returns the string the server sends back in data, which add then stores
     * as a styleUrl.
     */
    private static String upload(File file) {
        return api().uoloadFile(RetrofitManager.getInstance().getUploadFileRequestBody(file.getPath())).blockingFirst().data;
    }

    /**
     * Creates a photo or video record for the logged-in user and fails the test unless the
     * response code is 200.
     */
    private static void add(int type, String url) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("styleType", type);
        params.put("styleUrl", url);
        assertEquals(200, api().uploadPhotoOrVideo(params).blockingFirst().code);
    }

    /**
     * Reads page 1 with up to 100 entries of one type, in the server's order, which the tests rely
     * on being newest first.
     */
    private static List<PhotoOrVideoBean.ListBean> find(int type) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("styleType", type);
        params.put("pageNum", 1);
        params.put("pageSize", "100");
        return api().findPhotoOrVideo(params).blockingFirst().data.getList();
    }

    /**
     * Grants permissions on the shadow application, so the page's permission check passes from
     * then on.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** Person tab → personal information → photo (top) or video (bottom) upload. */
    private UploadPhotoActivity openUpload(boolean photo) {
        // A fresh MainActivity is built on every call; only pages reached through next are closed
        // in tearDown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_bottom_bar)).getChildAt(4).performClick();
        // Waits until the person fragment has a view and its name field has been filled.
        Host.waitFor(() -> person(main) != null && ((TextView) person(main).getView().findViewById(R.id.tv_name)).length() > 0);
        person(main).getView().findViewById(R.id.layout_person_info).performClick();
        PersonInformationActivity info = next(PersonInformationActivity.class);
        RecyclerView menu = info.findViewById(R.id.menu_recycle);
        // Menu row 3 holds the photo entry (top) and the video entry (bottom); it may not be laid
        // out yet, so the wait comes first.
        Host.waitFor(() -> menu.findViewHolderForAdapterPosition(3) != null);
        menu.findViewHolderForAdapterPosition(3).itemView.findViewById(photo ? R.id.layout_top : R.id.layout_bottom).performClick();
        return next(UploadPhotoActivity.class);
    }

    /**
     * Returns the first PersonFragment that has a view, or null while none has one, which the
     * waits in openUpload depend on.
     */
    private static PersonFragment person(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment && f.getView() != null) {
                return (PersonFragment) f;
            }
        }
        return null;
    }

    /**
     * Like Host.next, but the intent goes through a Parcel as between processes, so the page gets
     * its own copy of the extras; the page is destroyed after the test (it listens on EventBus).
     */
    private <T extends Activity> T next(Class<T> type) {
        // Lets the click that starts the page finish before the started intent is read.
        Host.waitFor(() -> true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the last screen opened something other than the expected page.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityController<T> controller = Robolectric.buildActivity(type, copy).setup();
        started.add(controller);
        Host.waitFor(() -> true);
        return controller.get();
    }

    /** Picks the line of the shown photo menu. */
    private static void choose(String line) {
        // The menu is a dialog; the wait covers the time between the tap and the dialog showing.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        // Matches by visible text across the two menu rows, so the caller names a line rather than
        // a view id.
        for (int id : new int[]{R.id.tv_cream, R.id.tv_album}) {
            TextView view = menu.findViewById(id);
            if (view.getText().toString().equals(line)) {
                view.performClick();
                return;
            }
        }
        // No row matched the text, so the test fails with that text as the message.
        throw new AssertionError(line);
    }

    /** Answers the system camera or picker that the page started with the file. */
    private static void answerPicker(Activity page, File file) {
        // The picker is started from the click, which must have run before its intent is read.
        Host.waitFor(() -> true);
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        // Answers the page's own pending request with RESULT_OK and a file Uri as data, the same
        // way for camera and album.
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static View item(RecyclerView list, int position) {
        // The row may not have a view holder until the list lays it out, for example right after
        // scrollToPosition.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String firstPath(RecyclerView list) {
        // Relies on the adapter being an IntroductionResAdapter; the path of entry 0 shows which
        // item the list put first.
        return ((com.yj.zsh_android.adapter.IntroductionResAdapter) list.getAdapter()).getData().get(0).getPath();
    }

    /** A finger drag on the view from one fraction of its height to another. */
    private static void drag(View view, float from, float to) {
        // One gesture under one down time; the moves come 10 ms apart and the whole drag lasts 30
        // ms.
        long t = SystemClock.uptimeMillis();
        // For example, on a 1000-pixel-high view a drag from 0.8 to 0.2 goes from y 800 through
        // 500 to 200, an upward swipe.
        float x = view.getWidth() / 2f, y0 = view.getHeight() * from, y1 = view.getHeight() * to;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /**
     * Writes a 40x30 PNG into the app's cache directory and returns its file.
     */
    private static File png(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // The one coloured pixel sits at x = name length, so names of different lengths give
        // different bytes: album.png puts it at 9 and camera.png at 10.
        image.setRGB(name.length(), 4, 0x2890fb);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Writes the text as UTF-8 into the cache directory; content passed to the video helpers
     * becomes the file's bytes.
     */
    private static File bytes(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /**
     * Fetches what the server stores at the URL, so the tests can compare it byte for byte with
     * the file that was picked.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
