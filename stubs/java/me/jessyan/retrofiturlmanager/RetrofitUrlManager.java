// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): a small working replacement, written from this app's calls.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Rewrites the scheme/host/port (and base path) of requests carrying a "Domain-Name: name" header to the url put for that name. */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomains = new HashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return mDomains.get(domainName);
    }

    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        // A request without the header goes through unchanged; this stub has no global domain,
        // which the library would apply to such a request.
        if (name == null) return request;
        Request.Builder b = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(name);
        if (domain == null) return b.build();
        HttpUrl old = request.url();
        HttpUrl.Builder ub = old.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        List<String> base = domain.pathSegments();
        if (!(base.size() == 1 && base.get(0).isEmpty())) {
            ub.encodedPath("/");
            for (String s : base) if (!s.isEmpty()) ub.addEncodedPathSegment(s);
            for (String s : old.encodedPathSegments()) ub.addEncodedPathSegment(s);
        }
        return b.url(ub.build()).build();
    }
}
