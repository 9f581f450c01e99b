/*
 * Stand-in for the native library behind com.beldevo.network.NetClientProtocal (libNetClientProtocal):
 * a Robolectric shadow of its native methods, playing the NAT server and the devices. A device is
 * what the stand-in cloud holds for the serial number a device access token was issued for: its
 * channels (seed keys "online", "ptz", "talk", "presets", "cruises" on a channel are honoured). It
 * streams live and playback video as AVPack packets (44-byte stream head, 24-byte frame head, ext
 * info, frame padded to 4, all little-endian), audio as G.711 A-law when opened. Live goes out at its
 * frame rate. A playback goes out as the app takes it: the device sends only WINDOW frames past the
 * index the app last asked for (SendPlaybackIndex, after each frame the player renders or a download
 * writes), so a paused player, which asks for nothing, gets nothing more; and, but for key-frame-only
 * play, no more than WINDOW frames ahead of the recording's own pace. It answers record
 * searches from its own record list (continuous recording over the last 7 days, a motion record at
 * the start of every hour), PTZ, device API XML, cloud upgrade (firmware 1.1.0 is offered once the device has
 * checked the server; an upgrade downloads, installs, then runs it, each step outlasting the app's 3 s status poll),
 * snapshots (JPEG), and pushes NAT messages. A
 * device drops its connections once it leaves the account (unbound); a channel whose camera is
 * offline ("online" false) sends no frames. Every callback runs on the stand-in's own thread,
 * after the request has returned.
 */
package com.zalvolio.host.device;

import com.beldevo.network.NetClientProtocal;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvolio.host.cloud.CloudService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

@Implements(value = NetClientProtocal.class, isInAndroidSdk = false)
public class ShadowNetClientProtocal {
    static final int OK = 200, TOKEN_INVALID = 205, NO_CHANNEL = 301, NOT_SUPPORT = 401, STREAM_END = 601,
            NODE_DISCONNECT = 602, FPS = 10, KEY_EVERY = 10, AUDIO_MS = 40;
    /** Frames a playback sends past the index the app asked for: the next key frame is always among them (key-frame-only
     *  play goes on), and the app's player, which asks only while it holds fewer than 20, is never kept from asking. */
    static final int WINDOW = KEY_EVERY + 1;
    static final long HOUR = 3600, UPGRADE_STEP_MS = 6000, FIRMWARE_LEN = 4_000_000;
    static final long SCHEDULE = 2, MOTION = 4; // record type bits, as the app reads them
    static final String FIRMWARE = "1.1.0", FIRMWARE_GUID = "{0000F110-0000-0000-0000-000000000001}";

    @RealObject private NetClientProtocal real;
    private final CloudService cloud = CloudService.get();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final Map<Integer, Conn> conns = new ConcurrentHashMap<>();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, Upgrade> upgrades = new ConcurrentHashMap<>();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "NetClientProtocal-stand-in");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean natConnected;
    /** What the devices were sent, in order, for a look from outside: "ptz cmd param", "talk bytes", "search typeMask",
     *  "audio on|off sn#ch", "close sn#ch", "playback ch streamType start". */
    public static final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());

    /** A connection to one device. */
    static class Conn {
        String sn;
        long connCost, loginCost;
        List<JsonObject> channels = new ArrayList<>();
        ScheduledFuture<?> keepAlive;
    }

    /** Cloud upgrade of one device: whether it has checked the server for new firmware, when each part's upgrade began. */
    static class Upgrade {
        volatile boolean checked;
        final Map<Integer, Long> started = new ConcurrentHashMap<>();
    }

    /** A running request on a connection. */
    static class Task {
        int id, handle, ch, width, height, index, asked, paceFrom;
        boolean audio, keyOnly, video = true;
        long timeMs, endMs, paceAt;
        long opened = System.currentTimeMillis(), firstFrame;
        ScheduledFuture<?> run, audioRun;
    }

    // ---- NAT server ----

    @Implementation
    protected boolean Init(String json) {
        cloud.natPush = this::natPush;
        return true;
    }

    @Implementation protected boolean Start() { return true; }
    @Implementation protected void Stop() { }
    @Implementation protected void Quit() { }
    @Implementation protected void setLogDebug(boolean on) { }

    @Implementation
    protected boolean ConnectNatServer(String natId) {
        natConnected = natId != null && !natId.isEmpty();
        boolean ok = natConnected;
        later(() -> call("OnConnectNatServer", ClassParameter.from(boolean.class, ok)));
        return true;
    }

    @Implementation
    protected void DisConnectNatServer() {
        if (!natConnected) return;
        natConnected = false;
        later(() -> call("OnDisConnectNatServer"));
    }

    /** Sends {url, basic, data} to the app over the NAT connection, if it is up. */
    void natPush(String url, JsonObject data) {
        if (!natConnected) return;
        JsonObject msg = new JsonObject(), basic = new JsonObject();
        basic.addProperty("id", String.valueOf(ids.incrementAndGet()));
        basic.addProperty("time", System.currentTimeMillis());
        msg.addProperty("url", url);
        msg.add("basic", basic);
        msg.add("data", data);
        byte[] b = msg.toString().getBytes(StandardCharsets.UTF_8);
        worker.schedule(() -> call("OnRecvNatServerTransData", ClassParameter.from(byte[].class, b),
                ClassParameter.from(int.class, b.length)), 300, TimeUnit.MILLISECONDS);
    }

    // ---- connections ----

    @Implementation
    protected int ConnectDevByToken(String token, int timeout) {
        int handle = ids.incrementAndGet();
        long start = System.currentTimeMillis();
        later(() -> {
            String sn = cloud.snOfToken(token);
            List<JsonObject> channels = sn == null ? null : cloud.channelsOf(sn);
            if (channels == null) {
                connectResult(handle, TOKEN_INVALID);
                return;
            }
            Conn c = new Conn();
            c.sn = sn;
            c.channels = channels;
            c.connCost = System.currentTimeMillis() - start;
            c.loginCost = c.connCost;
            conns.put(handle, c);
            c.keepAlive = worker.scheduleWithFixedDelay(() -> {
                if (cloud.channelsOf(sn) != null || !conns.containsKey(handle)) return;
                Disconnect(handle);
                call("OnNetClientDisconnect", ClassParameter.from(int.class, handle));
            }, 1, 1, TimeUnit.SECONDS);
            connectResult(handle, OK);
        });
        return handle;
    }

    private void connectResult(int handle, int err) {
        byte[] cap = new byte[32];
        cap[0] = 1;
        cap[4] = 2;
        call("OnNetClientConnect", ClassParameter.from(int.class, handle), ClassParameter.from(int.class, err),
                ClassParameter.from(int.class, 1), ClassParameter.from(byte[].class, cap), ClassParameter.from(int.class, 32));
    }

    @Implementation
    protected void Disconnect(int handle) {
        Conn c = conns.remove(handle);
        if (c != null && c.keepAlive != null) c.keepAlive.cancel(false);
        for (Task t : new ArrayList<>(tasks.values())) if (t.handle == handle) stop(t.id);
    }

    @Implementation
    protected boolean IsConnected(int handle) {
        return conns.containsKey(handle);
    }

    @Implementation
    protected String GetReqLiveStatInfo(int taskId) {
        Task t = tasks.get(taskId);
        Conn c = t == null ? null : conns.get(t.handle);
        if (c == null) return "";
        JsonObject o = new JsonObject();
        o.addProperty("cid", c.sn + "#" + t.ch);
        o.addProperty("connCost", c.connCost);
        o.addProperty("loginCost", c.loginCost);
        o.addProperty("streamCost", t.firstFrame == 0 ? 0 : t.firstFrame - t.opened);
        return o.toString();
    }

    @Implementation protected byte[] GetTransportEncryptKey(int mac) { return new byte[0]; }
    @Implementation protected boolean RegisterNotifyObserver(int handle) { return conns.containsKey(handle); }
    @Implementation protected boolean UnRegisterNotifyObserver(int handle) { return true; }

    // ---- live ----

    @Implementation
    protected int RequestLiveStreamTask(int handle, int ch, int streamType, int byEnable, long user) {
        Task t = newTask(handle, ch);
        if (t == null) return 0;
        t.width = streamType == 0 ? 1920 : 640;
        t.height = streamType == 0 ? 1080 : 360;
        t.audio = byEnable == 1;
        later(() -> startStream(t, false));
        return t.id;
    }

    @Implementation
    protected boolean ChangeLiveStream(int taskId, int width, int height, String encType, String encMode,
                                       int quality, int rate, int level, int gop) {
        Task t = tasks.get(taskId);
        if (t == null || width <= 0 || height <= 0) return false;
        t.width = width;
        t.height = height;
        return true;
    }

    @Implementation
    protected boolean JniCloseLiveStream(int taskId) {
        received.add("close " + cid(tasks.get(taskId)));
        return stop(taskId);
    }

    @Implementation
    protected boolean OpenLiveAudio(int taskId) {
        Task t = tasks.get(taskId);
        if (t == null) return false;
        t.audio = true;
        received.add("audio on " + cid(t));
        startAudio(t);
        return true;
    }

    @Implementation
    protected boolean CloseLiveAudio(int taskId) {
        Task t = tasks.get(taskId);
        if (t == null) return false;
        t.audio = false;
        received.add("audio off " + cid(t));
        if (t.audioRun != null) t.audioRun.cancel(false);
        return true;
    }

    // ---- talk ----

    @Implementation
    protected int RequestLiveTalkBack(int handle, int ch, int mic, int spk, long user) {
        Task t = newTask(handle, ch);
        if (t == null) return 0;
        JsonObject chl = channel(conns.get(handle), ch);
        int code = chl == null ? NO_CHANNEL : chl.has("talk") && !chl.get("talk").getAsBoolean() ? NOT_SUPPORT : OK;
        later(() -> err(t.id, code));
        return t.id;
    }

    @Implementation
    protected boolean SendLiveTalkBackData(int taskId, byte[] data, int len, String addr) {
        if (!tasks.containsKey(taskId) || data == null || len <= 0) return false;
        received.add("talk " + len);
        return true;
    }

    @Implementation protected boolean JniCloseLiveTalkBack(int taskId) { return stop(taskId); }

    // ---- PTZ ----

    @Implementation
    protected boolean SendPTZCtlCmd(int handle, int liveTaskId, int speed, int cmd, int param) {
        Task t = tasks.get(liveTaskId);
        JsonObject chl = t == null ? null : channel(conns.get(handle), t.ch);
        if (chl == null || !bool(chl, "ptz")) return false;
        received.add("ptz " + cmd + " " + param);
        System.out.println("[device stand-in] channel " + t.ch + " ptz " + cmd + " " + param); // the camera moves, or stops
        return true;
    }

    @Implementation protected boolean RequestPTZ3DControl(int taskId, int x1, int y1, int x2, int y2) { return tasks.containsKey(taskId); }

    // ---- playback and searches ----

    @Implementation
    protected int RequestPlaybackStream(int handle, int ch, int streamType, long recType, int start, int end, long user) {
        Task t = newTask(handle, ch);
        if (t == null) return 0;
        received.add("playback " + ch + " " + streamType + " " + start);
        t.width = streamType == 0 ? 1920 : 640;
        t.height = streamType == 0 ? 1080 : 360;
        t.timeMs = start * 1000L;
        t.endMs = end * 1000L;
        later(() -> startStream(t, true));
        return t.id;
    }

    @Implementation
    protected boolean SendPlaybackIndex(int taskId, int index) {
        Task t = tasks.get(taskId);
        if (t == null) return false;
        worker.execute(() -> {
            t.asked = Math.max(t.asked, index);
            send(t);
        });
        return true;
    }

    /** Goes on from playTimeMs with a new window (the app has dropped what it held), key frames only or all frames. */
    @Implementation
    protected boolean ChangeToKeyFramePlay(int taskId, long playTimeMs, int frameNum, boolean keyOnly) {
        Task t = tasks.get(taskId);
        if (t == null) return false;
        worker.execute(() -> {
            t.timeMs = playTimeMs;
            t.keyOnly = keyOnly;
            t.asked = t.paceFrom = t.index;
            t.paceAt = System.currentTimeMillis();
            send(t);
        });
        return true;
    }

    @Implementation
    protected boolean ChangeToKeyFramePlayRewind(int taskId, long playTimeMs, int frameNum, boolean keyOnly) {
        return ChangeToKeyFramePlay(taskId, playTimeMs, frameNum, keyOnly);
    }

    @Implementation protected boolean JniClosePlayback(int taskId) { return stop(taskId); }

    @Implementation
    protected int SearchKeyFrameByTimeTask(int handle, int start, int space, int ch, int streamType, int frameNum, long user) {
        Task t = newTask(handle, ch);
        if (t == null) return 0;
        later(() -> {
            for (int i = 0; i < frameNum && tasks.containsKey(t.id); i++) {
                t.timeMs = (start + (long) i * space) * 1000L;
                data(t.id, videoPacket(t, 640, 360, true));
            }
        });
        return t.id;
    }

    @Implementation
    protected int PlaybackSearchLogRec(int handle, int start, int end, long typeMask, short ch, short tz, long user) {
        Task t = newTask(handle, ch);
        if (t == null) return 0;
        received.add("search " + typeMask);
        later(() -> {
            ByteBuffer b = le(records(start, end).size() * 16);
            for (long[] r : records(start, end)) {
                if ((r[0] & typeMask) == 0) continue;
                b.putInt(ch + 1).putInt((int) r[0]).putInt((int) Math.max(r[1], start)).putInt((int) Math.min(r[2], end));
            }
            tasks.remove(t.id);
            data(t.id, java.util.Arrays.copyOf(b.array(), b.position()));
        });
        return t.id;
    }

    @Implementation
    protected int PlaybackSearchRecDate(int handle, long typeMask, short tz, short chCount, int[] chs, long user) {
        Task t = newTask(handle, 0);
        if (t == null) return 0;
        later(() -> {
            long now = System.currentTimeMillis() / 1000;
            TreeSet<Integer> days = new TreeSet<>();
            Calendar c = Calendar.getInstance();
            for (long[] r : records(now - 8 * 24 * HOUR, now)) {
                if ((r[0] & typeMask) == 0) continue;
                c.setTimeInMillis(r[1] * 1000);
                days.add(c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH));
            }
            ByteBuffer b = le(days.size() * 4);
            for (int d : days) b.putInt(d);
            tasks.remove(t.id);
            data(t.id, b.array());
        });
        return t.id;
    }

    @Implementation
    protected int PlaybackSearchRecChannel(int handle, long typeMask, int start, int end, long user) {
        return 0;
    }

    // ---- device API and snapshots ----

    @Implementation
    protected int RequestApiTransport(int handle, byte[] xml, int len, long user) {
        Conn c = conns.get(handle);
        if (c == null) return 0;
        Task t = newTask(handle, 0);
        String req = new String(xml, 0, len, StandardCharsets.UTF_8);
        later(() -> {
            tasks.remove(t.id);
            data(t.id, apiReply(c, req).getBytes(StandardCharsets.UTF_8));
        });
        return t.id;
    }

    @Implementation
    protected int SnapLivePictureTask(int handle, int ch, long user) {
        Task t = newTask(handle, ch);
        if (t == null) return 0;
        later(() -> {
            if (channel(conns.get(handle), ch) == null) {
                err(t.id, NO_CHANNEL);
                return;
            }
            BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(color(ch));
            g.fillRect(0, 0, 640, 360);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            tasks.remove(t.id);
            data(t.id, out.toByteArray());
        });
        return t.id;
    }

    @Implementation protected int Subscribe(int handle, String attach, boolean on, long user) { return 0; }
    @Implementation protected int SetSuperUserPassword(int handle, long time, String credential, String password, long user) { return 0; }
    @Implementation protected int QueryCloudStorageEncryptStatus(int handle, long user) { return 0; }
    @Implementation protected int ModifyCloudStorageEncryptByPwd(int handle, String newPwd, String oldPwd, long user) { return 0; }
    @Implementation protected int ModifyCloudStorageEncryptByAccount(int handle, long time, String credential, String password, long user) { return 0; }
    @Implementation protected int FindCloudStorageEncryptPwd(int handle, long time, String credential, long user) { return 0; }

    // ---- the device ----

    private String apiReply(Conn c, String req) {
        Matcher m = Pattern.compile("url='([^']*)'").matcher(req);
        String url = m.find() ? m.group(1) : "";
        Matcher id = Pattern.compile("<chlId>\\{([0-9A-Fa-f]{8})").matcher(req);
        int ch = id.find() ? Integer.parseInt(id.group(1), 16) : 0;
        StringBuilder s = new StringBuilder();
        switch (url) {
            case "queryBasicCfg": {
                JsonObject first = c.channels.isEmpty() ? new JsonObject() : c.channels.get(0);
                s.append("<name>").append(c.sn).append("</name><sn>").append(c.sn).append("</sn>")
                        .append("<deviceNumber>").append(c.channels.size()).append("</deviceNumber>")
                        .append("<productModel>").append(str(first, "model", "NVR")).append("</productModel>")
                        .append("<softwareVersion>1.0.0</softwareVersion><hardwareVersion>1.0</hardwareVersion>")
                        .append("<mobileStreamAdaption>true</mobileStreamAdaption>");
                break;
            }
            case "queryChlPresetList":
            case "queryChlCruiseList": {
                String list = url.equals("queryChlPresetList") ? "presets" : "cruises";
                s.append("<chl id=\"{").append(guid(ch)).append("}\">CH").append(ch + 1).append("</chl><").append(list).append(">");
                JsonObject chl = channel(c, ch);
                if (chl != null && chl.has(list)) {
                    int i = 1;
                    for (JsonElement e : chl.getAsJsonArray(list)) {
                        s.append("<item index=\"").append(i++).append("\">").append(e.getAsString()).append("</item>");
                    }
                }
                s.append("</").append(list).append(">");
                break;
            }
            case "queryNodeEncodeInfo":
                s.append("<item id=\"{").append(guid(ch)).append("}\"><sub enct=\"h264\" fps=\"").append(FPS)
                        .append("\" res=\"640x360\"/><subCaps supEnct=\"h264\"><res fps=\"").append(FPS)
                        .append("\">640x360</res><res fps=\"").append(FPS).append("\">1280x720</res></subCaps></item>");
                break;
            case "queryNodeList":
                for (JsonObject chl : c.channels) {
                    int i = num(chl, "chlIndex");
                    s.append("<item id=\"{").append(guid(i)).append("}\"><name>").append(str(chl, "chlName", ""))
                            .append("</name><chlIndex>").append(i).append("</chlIndex><supportPtz>").append(bool(chl, "ptz"))
                            .append("</supportPtz><supportTalkback>").append(!chl.has("talk") || bool(chl, "talk"))
                            .append("</supportTalkback><productModel factoryName=\"").append(str(chl, "factoryName", "IPC"))
                            .append("\">").append(str(chl, "model", "IPC")).append("</productModel></item>");
                }
                break;
            case "checkVersion":
                upgrade(c).checked = true;
                break;
            case "queryCloudUpgradeCfg": {
                Upgrade u = upgrade(c);
                s.append("<cloudUpgrade><upgradeType>notify</upgradeType></cloudUpgrade><currentVersion>").append(version(u, 0))
                        .append("</currentVersion><isLatest>").append(!offered(u, 0)).append("</isLatest>");
                if (offered(u, 0)) s.append(firmware());
                s.append("<chlVersionInfo>");
                for (JsonObject chl : c.channels) {
                    int i = num(chl, "chlIndex");
                    if (offered(u, i)) s.append("<item id=\"{").append(guid(i)).append("}\"><currentVersion>").append(version(u, i))
                            .append("</currentVersion>").append(firmware()).append("</item>");
                }
                s.append("</chlVersionInfo>");
                break;
            }
            case "cloudUpgrade":
                if (req.contains(FIRMWARE_GUID) && offered(upgrade(c), 0)) upgrade(c).started.put(0, System.currentTimeMillis());
                break;
            case "cloudUpgradeNode": {
                Matcher item = Pattern.compile("id=\"\\{([0-9A-Fa-f]{8})").matcher(req);
                while (item.find()) {
                    int i = Integer.parseInt(item.group(1), 16);
                    if (offered(upgrade(c), i)) upgrade(c).started.put(i, System.currentTimeMillis());
                }
                break;
            }
            case "getPackageDownloadStatus": {
                s.append(upgradeStatus(upgrade(c), 0)).append("<chlUpgradeInfo>");
                for (JsonObject chl : c.channels) {
                    int i = num(chl, "chlIndex");
                    s.append("<item id=\"{").append(guid(i)).append("}\">").append(upgradeStatus(upgrade(c), i)).append("</item>");
                }
                s.append("</chlUpgradeInfo>");
                break;
            }
            default:
                break;
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><cmdContent cmdUrl=\"" + url
                + "\"><response version=\"1.0\"><status>success</status><content>" + s
                + "</content></response></cmdContent></response>";
    }

    private Upgrade upgrade(Conn c) {
        return upgrades.computeIfAbsent(c.sn, k -> new Upgrade());
    }

    /** The firmware a part (0 the recorder, else a channel) runs: the new one once its upgrade has installed. */
    private static String version(Upgrade u, int part) {
        Long t = u.started.get(part);
        return t != null && System.currentTimeMillis() - t >= 2 * UPGRADE_STEP_MS ? FIRMWARE : "1.0.0";
    }

    /** The server offers the new firmware to a part still on the old one, once the device has checked. */
    private static boolean offered(Upgrade u, int part) {
        return u.checked && !FIRMWARE.equals(version(u, part));
    }

    private static String firmware() {
        return "<latestVersion>" + FIRMWARE + "</latestVersion><versionGUID>" + FIRMWARE_GUID + "</versionGUID><fileLen>"
                + FIRMWARE_LEN + "</fileLen><versionInfo>Stability fixes</versionInfo>";
    }

    /** An upgrade downloads for one step (the file is whole after a third of it, then checked), installs for the next (the
     *  recorder: download finished), then runs the new firmware; a download length is told only while downloading. */
    private static String upgradeStatus(Upgrade u, int part) {
        Long t = u.started.get(part);
        long e = t == null ? -1 : System.currentTimeMillis() - t;
        String state = e < 0 ? (offered(u, part) ? "newVersion" : "normal") : e < UPGRADE_STEP_MS ? "Downloading"
                : e < 2 * UPGRADE_STEP_MS ? (part == 0 ? "DownloadFinish" : "installing") : part == 0 ? "normal" : "";
        return "<state>" + state + "</state><fileLen>" + FIRMWARE_LEN + "</fileLen><downloadLen>"
                + (e < 0 || e >= UPGRADE_STEP_MS ? 0 : Math.min(FIRMWARE_LEN, FIRMWARE_LEN * 3 * e / UPGRADE_STEP_MS)) + "</downloadLen><lastUpgradeResult>"
                + (e >= 2 * UPGRADE_STEP_MS ? "0" : "") + "</lastUpgradeResult>";
    }

    /** The device's recordings overlapping [start, end] (s): {type bit, start, end}. */
    static List<long[]> records(long start, long end) {
        List<long[]> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long now = System.currentTimeMillis() / 1000;
        c.add(Calendar.DAY_OF_MONTH, -7);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long from = c.getTimeInMillis() / 1000;
        for (long h = from; h < now; h += HOUR) {
            long hourEnd = Math.min(h + HOUR, now);
            if (hourEnd > start && h < end) out.add(new long[] {SCHEDULE, h, hourEnd});
            long motionEnd = Math.min(h + 120, now);
            if (motionEnd > start && h < end) out.add(new long[] {MOTION, h, motionEnd});
        }
        return out;
    }

    private void startStream(Task t, boolean playback) {
        if (!tasks.containsKey(t.id)) return;
        if (channel(conns.get(t.handle), t.ch) == null) {
            err(t.id, NO_CHANNEL);
            return;
        }
        if (!bool(channel(conns.get(t.handle), t.ch), "online", true)) {
            err(t.id, NODE_DISCONNECT);
            return;
        }
        if (playback && records(t.timeMs / 1000, t.endMs / 1000).isEmpty()) {
            err(t.id, STREAM_END);
            return;
        }
        t.paceAt = System.currentTimeMillis();
        t.run = worker.scheduleAtFixedRate(() -> {
            if (playback) {
                send(t);
                return;
            }
            JsonObject chl = channel(conns.get(t.handle), t.ch);
            if (chl != null && !bool(chl, "online", true)) return;
            t.timeMs = System.currentTimeMillis();
            data(t.id, videoPacket(t, t.width, t.height, t.index % KEY_EVERY == 0));
            if (t.firstFrame == 0) t.firstFrame = System.currentTimeMillis();
        }, 0, 1000 / FPS, TimeUnit.MILLISECONDS);
        if (t.audio) startAudio(t);
    }

    /** Sends a playback's next frames (on the worker) as far as the window and the pace let it, then its end. */
    private void send(Task t) {
        JsonObject chl = channel(conns.get(t.handle), t.ch);
        if (chl != null && !bool(chl, "online", true)) return;
        int upTo = t.asked + WINDOW;
        if (!t.keyOnly) upTo = Math.min(upTo, t.paceFrom + WINDOW + (int) ((System.currentTimeMillis() - t.paceAt) * FPS / 1000));
        for (; tasks.containsKey(t.id) && t.index < upTo; t.timeMs += 1000 / FPS) {
            if (t.timeMs >= t.endMs) {
                stop(t.id);
                err(t.id, STREAM_END);
                return;
            }
            boolean key = t.index % KEY_EVERY == 0;
            if (!t.keyOnly || key) data(t.id, videoPacket(t, t.width, t.height, key));
            else t.index++; // a frame key-frame-only play skips
            if (t.firstFrame == 0) t.firstFrame = System.currentTimeMillis();
        }
    }

    private void startAudio(Task t) {
        if (t.audioRun != null) t.audioRun.cancel(false);
        t.audioRun = worker.scheduleAtFixedRate(() -> {
            short[] pcm = new short[8 * AUDIO_MS];
            long base = System.currentTimeMillis() * 8;
            for (int i = 0; i < pcm.length; i++) pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (base + i) / 8000.0));
            data(t.id, audioPacket(t, ShadowAudioCodec.alawEncode(pcm)));
        }, 0, AUDIO_MS, TimeUnit.MILLISECONDS);
    }

    /** Video payload of the stand-in codec: frame counter, then the channel's colour as RGB. */
    private byte[] videoPacket(Task t, int w, int h, boolean key) {
        Color col = color(t.ch);
        ByteBuffer f = le(key ? 256 : 64).putInt(t.index).put((byte) col.getRed()).put((byte) col.getGreen()).put((byte) col.getBlue());
        ByteBuffer ext = le(12).put((byte) 1).put((byte) 0).putShort((short) 0).put("H264".getBytes(StandardCharsets.US_ASCII))
                .putShort((short) w).putShort((short) h);
        return packet(t, 3, 0, key, ext.array(), f.array());
    }

    private byte[] audioPacket(Task t, byte[] data) {
        ByteBuffer ext = le(12).put((byte) 1).put((byte) 1).putShort((short) 4).putShort((short) 8)
                .putShort((short) 8000).putInt(8000);
        return packet(t, 3, 1, true, ext.array(), data);
    }

    private byte[] packet(Task t, int streamType, int frameType, boolean key, byte[] ext, byte[] frame) {
        int padded = (frame.length + 3) / 4 * 4;
        long fileTime = (t.timeMs + 11644473600000L) * 10000L;
        ByteBuffer b = le(44 + 24 + ext.length + padded);
        b.put("SHFL".getBytes(StandardCharsets.US_ASCII)).putShort((short) 0).put((byte) streamType).put((byte) (key ? 1 : 0))
                .put(new byte[16]).putInt(24 + ext.length + padded).putLong(fileTime).putInt(t.index++).putInt(t.id);
        b.put((byte) frameType).put((byte) ext.length).put((byte) (key ? -128 : 0)).put((byte) 0).putInt(frame.length)
                .putLong(fileTime).putLong(fileTime);
        b.put(ext).put(frame);
        return b.array();
    }

    // ---- helpers ----

    private Task newTask(int handle, int ch) {
        if (!conns.containsKey(handle)) return null;
        Task t = new Task();
        t.id = ids.incrementAndGet();
        t.handle = handle;
        t.ch = ch;
        tasks.put(t.id, t);
        return t;
    }

    /** "sn#ch" of a task's device channel, as GetLiveReportInfo names it. */
    private String cid(Task t) {
        Conn c = t == null ? null : conns.get(t.handle);
        return c == null ? "-" : c.sn + "#" + t.ch;
    }

    private boolean stop(int taskId) {
        Task t = tasks.remove(taskId);
        if (t == null) return false;
        if (t.run != null) t.run.cancel(false);
        if (t.audioRun != null) t.audioRun.cancel(false);
        return true;
    }

    private void data(int taskId, byte[] d) {
        call("OnNetClientTaskData", ClassParameter.from(int.class, taskId), ClassParameter.from(byte[].class, d),
                ClassParameter.from(int.class, d.length), ClassParameter.from(long.class, 0L));
    }

    private void err(int taskId, int code) {
        call("OnNetClientTaskErr", ClassParameter.from(int.class, taskId), ClassParameter.from(int.class, code),
                ClassParameter.from(long.class, 0L));
    }

    private void later(Runnable r) {
        worker.schedule(r, 20, TimeUnit.MILLISECONDS);
    }

    private void call(String method, ClassParameter<?>... args) {
        ReflectionHelpers.callInstanceMethod(real, method, args);
    }

    private static JsonObject channel(Conn c, int ch) {
        if (c != null) for (JsonObject o : c.channels) if (num(o, "chlIndex") == ch) return o;
        return null;
    }

    static Color color(int ch) {
        return Color.getHSBColor((ch * 0.13f) % 1f, 0.6f, 0.8f);
    }

    static String guid(int ch) {
        return String.format("%08X-0000-0000-0000-000000000000", ch);
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static int num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    private static String str(JsonObject o, String k, String def) {
        return o.has(k) ? o.get(k).getAsString() : def;
    }

    private static boolean bool(JsonObject o, String k) {
        return bool(o, k, false);
    }

    private static boolean bool(JsonObject o, String k, boolean def) {
        return o.has(k) ? o.get(k).getAsBoolean() : def;
    }
}
