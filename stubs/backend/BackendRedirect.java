// Stand-in setting for the app's backend base URLs: with the System property kankan.backend set,
// every request of the app's OkHttp clients goes to the backend stand-in instead of the host the
// code names. "embedded" starts BackendServer in-process; any other value is a base URL such as
// http://127.0.0.1:8080. Without the property the code's URLs stay.
package backend;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BackendRedirect implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty("kankan.backend");
        if (target == null || target.isEmpty()) {
            return chain.proceed(request);
        }
        if (target.equals("embedded")) {
            target = BackendServer.url();
        }
        HttpUrl base = HttpUrl.parse(target);
        if (base == null) {
            throw new IOException("kankan.backend is not a URL: " + target);
        }
        HttpUrl url = request.url();
        if (url.host().equals(base.host()) && url.port() == base.port()) {
            return chain.proceed(request);
        }
        HttpUrl moved = url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(moved)
                .header("X-Original-Host", url.host())
                .build());
    }
}
