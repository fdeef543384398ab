// Stand-in for the library's own ad server: serves the files of a folder by request path on
// 127.0.0.1 and makes itself the JVM's HTTP proxy, so requests to DataY.DOMAIN reach it.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer
{
    private final HttpServer mServer;
    private final List<String> mRequests = new CopyOnWriteArrayList<>();

    public AdServer(final File folder) throws IOException
    {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                // A proxied request comes in absolute form; the path alone names the file.
                mRequests.add(exchange.getRequestURI().toString());
                File file = new File(folder, exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        mServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getAddress().getPort()));
    }

    /** Every request URI served so far, in order. */
    public List<String> fGetRequests() { return mRequests; }

    public void fStop() { mServer.stop(0); }
}
