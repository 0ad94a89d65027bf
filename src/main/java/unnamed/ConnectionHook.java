/*
 * Routes HTTP requests through a chain-style interceptor whose behaviour depends on kind: kind 0
 * marks a ProbeTag on the request as reached and passes it on, while any other kind sends requests
 * for the primary host through a list of candidate hosts, using shared state held in HostFailover.
 * The failover path first re-checks the active host under a lock, at most every five minutes, and
 * may pick a new one. It then tries the ordered candidates in turn, each with a fresh ProbeTag, so
 * a kind 0 instance later in the chain can record whether the attempt got that far. Successes
 * update the active host and the stored alternate hosts, and can start a background re-probe;
 * failures decide whether to try the next candidate.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionHook implements Interceptor {
    /**
     * Zero selects the probe-marking behaviour; every other value selects failover.
     */
    public final int kind;

    public ConnectionHook(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(final Chain chain) {
        try {
            switch (this.kind) {
                case 0: {
                    final Request tag = chain.request;
                    final Class<ProbeTag> clazz = ProbeTag.class;
                    // The tag is null for requests that carry no ProbeTag, and the request then
                    // passes through unmarked.
                    final ProbeTag probeTag = (ProbeTag) clazz.cast(tag.tags.get(clazz));
                    if (probeTag != null) {
                        probeTag.reached = true;
                    }
                    return chain.proceed(chain.request);
                }
                default:
                    return interceptWithFailover(chain);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from proceed are rethrown unchanged, even
            // though intercept does not declare them.
            throw ConnectionHook.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static Response interceptWithFailover(final Chain chain) throws IOException {
        final Request chainRequest = chain.request;
        // Failover only applies to the primary host, and only when at least one fallback or
        // alternate host is known; other requests pass through untouched.
        if (!Intrinsics.areEqual(chainRequest.url.host, "main-host.example") || (HostFailover.fallbackHosts.isEmpty() && HostFailover.altHosts.isEmpty())) {
            return chain.proceed(chain.request);
        }
        // Re-evaluate the active host at most every five minutes.
        if (System.currentTimeMillis() - HostFailover.lastFailure >= 300000L) {
            synchronized (HostFailover.lock) {
                // Checked again inside the lock so that threads that waited do not repeat a check
                // another thread just made.
                if (System.currentTimeMillis() - HostFailover.lastFailure >= 300000L) {
                    final String activeHost = HostFailover.activeHost;
                    if ((Boolean) HostFailover.reachable.invoke(activeHost)) {
                        HostFailover.lastFailure = System.currentTimeMillis();
                    } else {
                        HostFailover.recordFailure(activeHost);
                        // The first ordered candidate is skipped; hosts not cooling down are
                        // preferred, and cooling hosts are tried only if none of the others
                        // answers.
                        final Iterable list = CollectionsKt.drop(HostFailover.orderedCandidates(activeHost), 1);
                        final ArrayList list2 = new ArrayList();
                        for (final Object next : list) {
                            if (!HostFailover.isCoolingDown((String)next)) {
                                list2.add(next);
                            }
                        }
                        String firstReachable = HostFailover.firstReachable((List<String>)list2);
                        if (firstReachable == null) {
                            final ArrayList list3 = new ArrayList();
                            for (final Object next2 : list) {
                                if (HostFailover.isCoolingDown((String)next2)) {
                                    list3.add(next2);
                                }
                            }
                            firstReachable = HostFailover.firstReachable((List<String>)list3);
                        }
                        // If no candidate answers, the active host stays as it is and lastFailure
                        // is not set here.
                        if (firstReachable != null) {
                            HostFailover.onHostRecovered(firstReachable);
                            HostFailover.setActiveHost(firstReachable);
                            HostFailover.lastFailure = System.currentTimeMillis();
                            HostFailover.setLastProbe(HostFailover.lastFailure);
                        }
                    }
                }
            }
        }
        final String activeHost2 = HostFailover.activeHost;
        final List<String> orderedCandidates = HostFailover.orderedCandidates(activeHost2);
        // Only GET and HEAD may be retried on another host after the request has already reached
        // the network.
        final boolean b = Intrinsics.areEqual(chainRequest.method, "GET") || Intrinsics.areEqual(chainRequest.method, "HEAD");
        final long nanoTime = System.nanoTime();
        final Iterator iterator3 = orderedCandidates.iterator();
        IOException ex2 = null;
        int n = 0;
        while (iterator3.hasNext()) {
            final int n2 = n + 1;
            final String next3 = (String)iterator3.next();
            if (chain.call.canceled) {
                break;
            }
            // After three attempts, give up once 15 seconds have passed.
            if (n >= 3 && (System.nanoTime() - nanoTime) / 1000000L > 15000L) {
                break;
            }
            final ProbeTag probeTag = new ProbeTag();
            Request build;
            // A foreign candidate gets a rewritten URL and a header naming the primary host.
            if (Intrinsics.areEqual(chainRequest.url.host, next3)) {
                build = chainRequest;
            } else {
                final RequestBuilder newBuilder = chainRequest.newBuilder();
                final HttpUrlBuilder newBuilder2 = chainRequest.url.newBuilder();
                newBuilder2.host(next3);
                newBuilder.url = newBuilder2.build();
                newBuilder.header("X-App-Host", "main-host.example");
                build = newBuilder.build();
            }
            final RequestBuilder newBuilder3 = build.newBuilder();
            if (((LinkedHashMap) newBuilder3.tags).isEmpty()) {
                newBuilder3.tags = new LinkedHashMap();
            }
            ((LinkedHashMap) newBuilder3.tags).put(ProbeTag.class, ProbeTag.class.cast(probeTag));
            // Each attempt carries its own ProbeTag, so reached reflects only this attempt.
            final Request build2 = newBuilder3.build();

            // Short connect timeout for all but the last candidate.
            final int n3 = (n < orderedCandidates.size() - 1) ? 4 : 8;
            final TimeUnit seconds = TimeUnit.SECONDS;
            // Timeouts can only be changed before a connection exists; otherwise a precondition
            // failure is raised.
            if (chain.connection != null) {
                Preconditions.checkState("Timeouts can't be adjusted in a network interceptor");
                return null;
            }
            final Chain copy = Chain.copy(chain, 0, null, null, TimeoutUtils.checkDuration("connectTimeout", n3, seconds), 55);
            // Elapsed time before this attempt, used on cancellation to measure how long the
            // attempt itself took.
            final long n4 = (System.nanoTime() - nanoTime) / 1000000L;
            Response response2;
            try {
                response2 = copy.proceed(build2);
                final String header = Response.header(response2, "X-App-Alt-Hosts");
                if (header != null) {
                    final List<String> parseHosts = HostFailover.parseAltHosts(header);
                    // An empty or unchanged list of alternate hosts is ignored; a new one is
                    // stored in memory and saved comma-joined under "alt".
                    if (!parseHosts.isEmpty() && !parseHosts.equals(HostFailover.altHosts)) {
                        HostFailover.altHosts = parseHosts;
                        final SharedPreferences prefs = HostFailover.prefs;
                        if (prefs != null) {
                            final SharedPreferences.Editor edit = prefs.edit();
                            if (edit != null) {
                                final SharedPreferences.Editor putString = edit.putString("alt", CollectionsKt.joinToString(parseHosts, ",", "", "", -1, "...", null));
                                if (putString != null) {
                                    putString.apply();
                                }
                            }
                        }
                    }
                }
                // A successful host becomes active and its failure state is cleared.
                if (!Intrinsics.areEqual(next3, activeHost2)) {
                    HostFailover.setActiveHost(next3);
                }
                HostFailover.onHostRecovered(next3);
                HostFailover.lastFailure = System.currentTimeMillis();
                if (Intrinsics.areEqual(next3, "main-host.example")) {
                    return response2;
                }
                // On a fallback host: re-probe the primary with exponential backoff, capped at six hours.
                final long currentTimeMillis = System.currentTimeMillis();
                // The wait doubles with reprobeLevel: 10 minutes at level 0, 40 minutes at level
                // 2, and level 6 (640 minutes) is capped at 360. compareAndSet keeps at most one
                // re-probe thread running.
                if (currentTimeMillis - HostFailover.lastProbe >= Math.min(600000L << HostFailover.reprobeLevel, 21600000L) && HostFailover.probeInFlight.compareAndSet(false, true)) {
                    HostFailover.setLastProbe(currentTimeMillis);
                    final Thread thread = new Thread(new ReprobeTask());
                    thread.setDaemon(true);
                    thread.setName("host-reprobe");
                    thread.start();
                }
                return response2;
            }
            catch (IOException exception) {
                HostFailover.pendingHost = next3;
                if (chain.call.canceled) {
                    // A canceled attempt that ran longer than 8 seconds clears lastFailure, so the
                    // next request re-checks the active host.
                    if ((System.nanoTime() - nanoTime) / 1000000L - n4 > 8000L) {
                        HostFailover.lastFailure = 0L;
                    }
                    ex2 = exception;
                    break;
                }
                // Not reached means the request failed before the marked point, so the host is
                // counted as failed and the next candidate is tried. If it was reached, a
                // non-idempotent request reports the failure and stops, while GET or HEAD moves on
                // unless the error is an InterruptedIOException.
                final boolean reached = probeTag.reached;
                if (!reached) {
                    HostFailover.lastFailure = 0L;
                    HostFailover.recordFailure(next3);
                }
                else if (!b) {
                    HostFailover.onFailure(next3, exception);
                }
                if (!reached || (b && !(exception instanceof InterruptedIOException))) {
                    n = n2;
                    ex2 = exception;
                    continue;
                }
                ex2 = exception;
                break;
            }
        }
        // ex2 is null only when nothing was attempted, such as an empty candidate list or a call
        // canceled before its first attempt; otherwise the last attempt's exception is thrown.
        throw ex2 == null ? new IOException("Canceled") : ex2;
    }

}
