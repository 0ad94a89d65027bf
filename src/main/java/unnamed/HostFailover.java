/*
 * Keeps the app's traffic on one host, chosen from a main host, stored alternate hosts and a
 * built-in fallback list, and moves it elsewhere when a host keeps failing. loadState reads the
 * saved active host, alternates, re-probe level and timestamps from shared preferences once;
 * setActiveHost, setLastProbe, recordFailure and onHostRecovered write later changes back.
 * onFailure counts qualifying connection errors per host. On the second such error within an hour
 * it puts the host in a growing cooldown and, if that host was active, switches to the best other
 * candidate from orderedCandidates. install wires the TLS setup and the connection hooks into a
 * client configuration, and firstReachable probes a list of hosts in parallel under one deadline.
 * All state is static and shared across threads through volatile fields and concurrent maps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class HostFailover {
    /**
     * Null until loadState runs. Every persisting method checks it, so changes made before then
     * stay in memory only.
     */
    public static volatile SharedPreferences prefs;
    public static volatile long lastProbe;
    public static volatile long lastFailure;
    /**
     * Kept between 0 and 6 by loadState and recordFailure.
     */
    public static volatile int reprobeLevel;
    /**
     * Time at which the main host last became active again through setActiveHost. 0 means none is
     * pending, and recordFailure clears it after counting one early failure.
     */
    public static volatile long returnedAt;
    public static volatile String pendingHost;
    public static final HostFailover instance = new HostFailover();
    /**
     * Built once from the fixed list without the main host; with the shown list it holds four
     * hosts.
     */
    public static final ArrayList fallbackHosts;
    public static volatile String activeHost;
    /**
     * Set only from parseAltHosts, so it holds at most eight lowercased names and never the main
     * host.
     */
    public static volatile List altHosts;

    /* Host -> time in millis until which the host is skipped. */
    public static final ConcurrentHashMap cooldownUntil;

    /* Host -> number of recorded failures. */
    public static final ConcurrentHashMap failureCounts;
    public static final Object lock;
    public static final AtomicBoolean probeInFlight;
    public static final FailureTracker failureTracker;
    public static final MethodRef reachable;
    /**
     * Called by onFailure before any counting; a false result means the failure is ignored.
     */
    public static final FailoverLambda probeGate;
    /**
     * install adds hostnameHook as an application interceptor and this hook as a network
     * interceptor.
     */
    public static final ConnectionHook hook;
    public static final ConnectionHook hostnameHook;
    public static final SpecHook stock;
    public static final LazyValue lazyValue;

    static {
        // Splits on commas, trims each entry, then drops blanks and the main host, which
        // candidateHosts places first on its own.
        Iterable<String> split = StringsKt.split("host-one.example,host-two.example,host-three.example,host-four.example,main-host.example", new char[]{','}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
        for (String str : split) {
            arrayList.add(StringsKt.trim(str).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object next = arrayList.get(i);
            i++;
            String line = (String) next;
            if (line.length() > 0 && !line.equals("main-host.example")) {
                arrayList2.add(next);
            }
        }
        fallbackHosts = arrayList2;
        activeHost = "main-host.example";
        altHosts = EmptyList.INSTANCE;
        cooldownUntil = new ConcurrentHashMap();
        failureCounts = new ConcurrentHashMap();
        lock = new Object();
        probeInFlight = new AtomicBoolean(false);
        failureTracker = new FailureTracker(2);
        // Refers to the instance's reachable(String) method by name and signature.
        reachable = new MethodRef(1, instance, HostFailover.class, "reachable", "reachable(Ljava/lang/String;)Z", 0, 27);
        probeGate = new FailoverLambda(24);
        hook = new ConnectionHook(0);
        hostnameHook = new ConnectionHook(1);
        stock = new SpecHook(19);
        FailoverLambda failoverLambda = new FailoverLambda(25);
        lazyValue = new LazyValue(failoverLambda);
    }

    public static String activeBaseUrl() {
        // Returns only the scheme and host, with no trailing slash or path; activeHost is read
        // afresh on each call.
        return "https://" + activeHost;
    }

    public static List candidateHosts() {
        // The order is main host, then alternates, then fallbacks. A host listed twice keeps only
        // its first position, so an alternate that is also a fallback appears once, in the
        // alternates' place.
        List<String> plus = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf("main-host.example"), altHosts), fallbackHosts);
        ArrayList arrayList = new ArrayList();
        for (String str : plus) {
            if (!arrayList.contains(str)) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    public static void onHostRecovered(String host) {
        ConcurrentHashMap concurrentHashMap = failureCounts;
        ConcurrentHashMap concurrentHashMap2 = cooldownUntil;
        // The cooldown is lifted only if a failure count existed; a cooldown with no matching
        // count stays.
        if (((Integer) concurrentHashMap.remove(host)) != null) {
            concurrentHashMap2.remove(host);
        }
        // For the main host, a raised re-probe level is reset only after the host has stayed
        // active for 30 minutes (1,800,000 ms) since returnedAt. A recovery sooner than that
        // leaves the level as it is.
        if (Intrinsics.areEqual(host, "main-host.example") && reprobeLevel > 0 && returnedAt > 0) {
            if (System.currentTimeMillis() - returnedAt >= 1800000) {
                reprobeLevel = 0;
                SharedPreferences sharedPreferences = prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("reprobe_level", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
            }
        }
    }

    /* Probes all hosts in parallel and returns the first one that answers within the deadline. */
    public static String firstReachable(List arrayList) {
        try {
            // An empty list returns before the pool is made, since newFixedThreadPool rejects a
            // size of 0.
            if (arrayList.isEmpty()) {
                return null;
            }
            // One thread per host lets every probe start at once.
            ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(arrayList.size());
            try {
                ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(newFixedThreadPool);
                int size = arrayList.size();
                int i = 0;
                int index = 0;
                while (index < size) {
                    Object next = arrayList.get(index);
                    index++;
                    String host2 = (String) next;
                    executorCompletionService.submit(new ProbeTask(0, host2));
                }
                // A single 6.5 second deadline covers all polls, and each poll waits only for the
                // time that remains. Example: if two probes finish with no host after 1 s, the
                // next poll may wait at most 5.5 s.
                long currentTimeMillis = System.currentTimeMillis() + 6500;
                int size2 = arrayList.size();
                for (; i < size2; i++) {
                    long currentTimeMillis2 = currentTimeMillis - System.currentTimeMillis();
                    Future future = currentTimeMillis2 > 0 ? executorCompletionService.poll(currentTimeMillis2, TimeUnit.MILLISECONDS) : null;
                    // Running out of time ends the search with null, even while probes are still
                    // pending.
                    if (future == null) {
                        return null;
                    }
                    Object result;
                    try {
                        result = (String) future.get();
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    // A probe that threw counts the same as one that returned null, so the loop
                    // moves on to the next completion.
                    if (result instanceof Failure) {
                        result = null;
                    }
                    String host = (String) result;
                    if (host != null) {
                        return host;
                    }
                }
                return null;
            } finally {
                // shutdownNow interrupts any probes still running once a result is chosen or time
                // runs out.
                newFixedThreadPool.shutdownNow();
            }
        } catch (Throwable th) {
            // Checked exceptions, such as InterruptedException from poll, leave unchanged without
            // a throws clause.
            throw sneakyThrow(th);
        }
    }

    public static void install(ClientConfig builder) {
        try {
            // Calling init with a null KeyStore loads the platform's default trust anchors.
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            ArrayList arrayList = new ArrayList();
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    arrayList.add(trustManager);
                }
            }
            // Only the first X509 trust manager is used. If there is none, the TLS part is left
            // unchanged and only the hooks and spec policy are applied.
            X509TrustManager x509TrustManager = (X509TrustManager) CollectionsKt.firstOrNull(arrayList);
            if (x509TrustManager != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new X509TrustManager[]{x509TrustManager}, null);
                TlsSocketFactory tlsSocketFactory2 = new TlsSocketFactory(Objects.requireNonNull(sslContext.getSocketFactory()));
                // The factory is new on each call, so this reference check always differs and the
                // session cache is cleared whenever a trust manager was found.
                if (tlsSocketFactory2 != builder.socketFactory || !x509TrustManager.equals(builder.trustManager)) {
                    builder.sessionCache = null;
                }
                builder.socketFactory = tlsSocketFactory2;
                builder.certificateChecker = CertificateCleanerFactory.INSTANCE.cleanerFor(x509TrustManager);
                builder.trustManager = x509TrustManager;
            }
            // Both hooks are added on every call to install.
            builder.interceptors.add(hostnameHook);
            builder.networkInterceptors.add(hook);
            // The cache is also cleared when the spec policy differs from stock.
            if (stock != builder.specPolicy) {
                builder.sessionCache = null;
            }
            builder.specPolicy = stock;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static boolean isCoolingDown(String str) {
        Long l = (Long) cooldownUntil.get(str);
        // A host with no entry counts as 0 and is never cooling. The check is strict, so a host is
        // free again at the exact expiry time.
        return (l != null ? l.longValue() : 0L) > System.currentTimeMillis();
    }

    public static void setLastProbe(long j) {
        // Memory is updated first; apply then writes to preferences asynchronously.
        lastProbe = j;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putLong = edit.putLong("last_probe", j);
                if (putLong != null) {
                    putLong.apply();
                }
            }
        }
    }

    public static void onFailure(String str, Exception exception) {
        // With no alternates or fallbacks there is nowhere to fail over to, so failures are not
        // tracked at all.
        if (fallbackHosts.isEmpty() && altHosts.isEmpty()) {
            return;
        }
        // Failures on hosts outside the candidate list are ignored.
        if (candidateHosts().contains(str)) {
            String classify = ErrorClassifier.classify(exception);
            // Only errors classified as RESET or EOF, or whose class starts with H2, count, and
            // only when probeGate agrees.
            if ((classify.equals("RESET") || classify.equals("EOF") || StringsKt.startsWith(classify, "H2", false)) && (Boolean) probeGate.invoke()) {
                lastFailure = 0L;
                FailureTracker tracker = failureTracker;
                // Read and written under the tracker's lock so that concurrent failures all count.
                int newCount;
                synchronized (tracker) {
                    long now = ((Number) tracker.clock.invoke()).longValue();
                    ConcurrentHashMap records = tracker.records;
                    Pair pair = (Pair) records.get(str);
                    if (pair == null) {
                        pair = new Pair(0, 0L);
                    }
                    int count = ((Number) pair.getFirst()).intValue();
                    long last = ((Number) pair.getSecond()).longValue();
                    // Failures within an hour of the previous one add up; otherwise the count
                    // restarts.
                    // The now >= last check makes a clock that moved backwards restart the count.
                    if (now - last <= 3600000L && now >= last) {
                        newCount = count + 1;
                    } else {
                        newCount = 1;
                    }
                    // The time of this failure replaces the previous one, so each failure is
                    // compared only with the one before it.
                    records.put(str, new Pair(newCount, now));
                }
                // Example: a first failure gives count 1 and nothing else. A second within the
                // hour gives 2 and puts the host in cooldown. One two hours later starts again at
                // 1.
                if (newCount >= 2) {
                    recordFailure(str);
                    if (str.equals(activeHost)) {
                        // Index 0 of orderedCandidates is the failing host itself, so index 1 is
                        // the best other host. recordFailure has just put the failing host in
                        // cooldown, so hosts that are not cooling come first. With no other
                        // candidate the active host stays.
                        String str2 = (String) CollectionsKt.getOrNull(orderedCandidates(str), 1);
                        if (str2 != null) {
                            setActiveHost(str2);
                            // The switch time is stored as lastProbe and persisted.
                            setLastProbe(System.currentTimeMillis());
                        }
                    }
                }
            }
        }
    }

    public static List parseAltHosts(String str) {
        // Null is read as the empty string, which splits into one blank entry that fails the
        // pattern, so the result is empty.
        String source = str == null ? "" : str;
        Iterable<String> split = StringsKt.split(source, new char[]{','}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
        for (String part : split) {
            String obj = StringsKt.trim(part).toString().toLowerCase(Locale.ROOT);
            arrayList.add(obj);
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object next = arrayList.get(i);
            i++;
            String matcher = (String) next;
            // Accepts labels of lowercase letters, digits and hyphens joined by dots, with at
            // least one dot required: foo.example passes, while localhost and a..b do not.
            Pattern compile = Pattern.compile("[a-z0-9-]+(\\.[a-z0-9-]+)+");
            if (compile.matcher(matcher).matches() && !matcher.equals("main-host.example")) {
                arrayList2.add(next);
            }
        }
        // At most eight names are kept, and duplicates are left for candidateHosts to drop.
        // Example: " Foo.Example , bad, main-host.example" gives [foo.example].
        return CollectionsKt.take(arrayList2, 8);
    }

    /**
     * Synchronized on the class, so two concurrent calls for one host cannot lose an increment.
     */
    public static synchronized void recordFailure(String str) {
        ConcurrentHashMap counts = failureCounts;
        Integer integer = (Integer) counts.get(str);
        int value = integer != null ? integer : 0;
        counts.put(str, value + 1);
        ConcurrentHashMap cooldowns = cooldownUntil;
        long currentTimeMillis = System.currentTimeMillis();
        // Cooldown doubles per earlier failure, starting at two minutes and capped at one hour.
        long backoff = 120000L << Math.min(value, 5);
        // Example: value 0 gives 2 minutes and value 3 gives 16 minutes (960,000 ms). Value 5 or
        // more gives 3,840,000 ms, which is capped to 3,600,000. Limiting the shift to 5 keeps the
        // value from overflowing for any count.
        cooldowns.put(str, currentTimeMillis + Math.min(backoff, 3600000L));
        // A main-host failure within 30 minutes of its return raises the re-probe level by one, up
        // to 6. It also clears returnedAt, so a single return is counted only once.
        if (Intrinsics.areEqual(str, "main-host.example") && returnedAt > 0 && System.currentTimeMillis() - returnedAt < 1800000) {
            reprobeLevel = Math.min(reprobeLevel + 1, 6);
            returnedAt = 0L;
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putInt = edit.putInt("reprobe_level", reprobeLevel);
                    if (putInt != null) {
                        SharedPreferences.Editor putLong = putInt.putLong("returned_at", 0L);
                        if (putLong != null) {
                            putLong.apply();
                        }
                    }
                }
            }
        }
    }

    /* The given host first, then the other hosts not cooling down, then those cooling down. */
    public static List orderedCandidates(String str) {
        List candidateHosts = candidateHosts();
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : candidateHosts) {
            if (!Intrinsics.areEqual(obj3, str)) {
                arrayList.add(obj3);
            }
        }
        // The given host goes first even if it is not a candidate or is cooling down.
        List listOf = CollectionsKt.listOf(str);
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        int index = 0;
        while (index < size) {
            Object obj4 = arrayList.get(index);
            index++;
            if (!isCoolingDown((String) obj4)) {
                arrayList2.add(obj4);
            }
        }
        List plus = CollectionsKt.plus(listOf, arrayList2);
        ArrayList arrayList3 = new ArrayList();
        int size2 = arrayList.size();
        // i is still 0 here; it was declared alongside index but only this second pass uses it.
        // Both passes keep candidate order.
        while (i < size2) {
            Object obj5 = arrayList.get(i);
            i++;
            if (isCoolingDown((String) obj5)) {
                arrayList3.add(obj5);
            }
        }
        return CollectionsKt.plus(plus, arrayList3);
    }

    public static void setActiveHost(String str) {
        // Setting the host that is already active does nothing, so repeated calls do not refresh
        // returnedAt.
        if (!Intrinsics.areEqual(str, activeHost)) {
            activeHost = str;
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                editor = edit != null ? edit.putString("active", str) : null;
            }
            // Moving back to the main host records the time in memory and in the same edit as the
            // host, so one apply writes both.
            if (Intrinsics.areEqual(str, "main-host.example")) {
                returnedAt = System.currentTimeMillis();
                if (editor != null) {
                    editor.putLong("returned_at", returnedAt);
                }
            }
            if (editor != null) {
                editor.apply();
            }
        }
    }

    public final synchronized void loadState(Context context) {
        // Runs only once; later calls return here even when given another context.
        if (prefs != null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("host_failover", 0);
        prefs = sharedPreferences;
        // Alternates are loaded first because the check of the stored active host below uses
        // candidateHosts, which includes them.
        altHosts = parseAltHosts(sharedPreferences.getString("alt", null));
        String string2 = sharedPreferences.getString("active", null);
        if (string2 != null) {
            // A stored host that is no longer a candidate falls back to the main host.
            if (!string2.equals("main-host.example") && !candidateHosts().contains(string2)) {
                string2 = null;
            }
            if (string2 == null) {
                string2 = "main-host.example";
            }
        } else {
            string2 = "main-host.example";
        }
        activeHost = string2;
        // Out-of-range stored levels are clamped to 0 through 6.
        reprobeLevel = RangesKt.coerceIn(sharedPreferences.getInt("reprobe_level", 0), 0, 6);
        returnedAt = sharedPreferences.getLong("returned_at", 0L);
        long j = sharedPreferences.getLong("last_probe", 0L);
        Long valueOf = Long.valueOf(j);
        // A stored probe time in the future, for example after the clock was set back, is dropped
        // and read as 0.
        if (j > System.currentTimeMillis()) {
            valueOf = null;
        }
        lastProbe = valueOf != null ? valueOf.longValue() : 0L;
    }

    /* True if a TCP connection to the host's port 443 opens within four seconds. */
    public boolean reachable(String host) {
        try (Socket socket = new Socket()) {
            // Any IOException, including a timeout or an unresolvable name, returns false.
            // Try-with-resources closes the socket either way.
            socket.connect(new InetSocketAddress(host, 443), 4000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /* Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and T is erased, so the original Throwable is thrown as it is.
        // Callers write throw sneakyThrow(th) so the compiler knows control ends there.
        throw (T) thrown;
    }
}
