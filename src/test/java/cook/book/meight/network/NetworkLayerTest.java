package cook.book.meight.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.melrivel.cookmenu.entity.CTFoodModel;
import com.melrivel.cookmenu.entity.OssFile;
import com.melrivel.cookmenu.util.oss.OssManager;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.param.RxHttp;
import stubs.server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        put("xzc/api/queryDgKeywordList", "[{\"title\":\"红烧肉\",\"id\":\"7\"}]");
        put("m/api/queryConfigByKey/abc.json", "{\"code\":200}");
        put("cookmenu/video/学做菜/2.汤.mp4", "v");
        put("cookmenu/video/other/1.x.mp4", "v");
        server = TestServer.start(tmp.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void put(String path, String text) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void requestsReachTheServerAndResultsArriveOnTheMainThread() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Object> got = new ArrayList<>();
        ((ObservableLife<List<CTFoodModel>>) RxHttp.get("http://api.recipes.example:9001/xzc/api/queryDgKeywordList")
                .asList(CTFoodModel.class).to(RxLife.toMain(activity)))
                .subscribe(list -> got.add(list.get(0).detailId + list.get(0).title + (Looper.myLooper() == Looper.getMainLooper())), got::add);
        RxHttp.postForm("http://203.0.113.1/m/api/queryConfigByKey").add("key", "x").asString()
                .to(RxLife.toMain(activity)).subscribe(got::add, e -> got.add("404"));
        for (int i = 0; i < 200 && got.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(got.contains("7红烧肉true"));
        assertTrue(got.contains("404"));
        assertEquals("{\"code\":200}", RxHttp.postForm("http://203.0.113.1/m/api/queryConfigByKey").add("key", "abc").asString().blockingFirst());
    }

    @Test
    public void ossListsTheFilesUnderAPrefix() throws Exception {
        ArrayBlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        OssManager.getInstance().listFiles("video/学做菜", result::add);
        List<OssFile> files = (List<OssFile>) result.poll(10, TimeUnit.SECONDS);
        assertEquals(1, files.size());
        assertEquals("2.汤.mp4", files.get(0).getFileName());
        String url = OssManager.getInstance().getFileUrl(files.get(0).getFileId());
        assertEquals("v", RxHttp.get(url).asString().blockingFirst());
    }

    @Test
    public void litePalSavesFindsAndDeletes() {
        CTFoodModel food = new CTFoodModel();
        food.detailId = "7";
        food.isCollect = true;
        assertTrue(food.save());
        List<CTFoodModel> found = LitePal.where("detailId = ?", "7").find(CTFoodModel.class);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isCollect);
        assertEquals(1, found.get(0).delete());
        assertEquals(0, LitePal.findAll(CTFoodModel.class).size());
    }
}
