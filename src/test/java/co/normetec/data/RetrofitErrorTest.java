package co.normetec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.normetec.data.DataGraph.Seen;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.retrofit.Service;
import co.normetec.data.retrofit.ServiceGenerator;
import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.interactors.EmailSignInUseCase;
import co.normetec.domain.interactors.EmailSignUpUseCase;
import co.normetec.domain.presenters.EmailSignInPresenter;
import co.normetec.domain.presenters.EmailSignUpPresenter;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/**
 * The kinds of RetrofitException that RxErrorHandlingCallAdapterFactory gives the screens, which
 * pick their message and retry by them: a 401 with its body, no server, and a body that is not
 * the JSON asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitErrorTest {

    private final DataGraph g = new DataGraph();

    /** Service built on the app's Retrofit builder (converters and call adapter), with another base URL or client. */
    private static Service service(Retrofit.Builder change) {
        return change.build().create(Service.class);
    }

    private static RetrofitException failureOf(Service service) {
        try {
            service.getTeamByAnId(1001, DataGraph.USER_AGENT, "Basic Nzphbm9ueW1vdXM=", "en").blockingFirst();
        } catch (RetrofitException e) {
            return e;
        }
        throw new AssertionError("the call did not fail");
    }

    @Test
    public void wrongPasswordIsAnHttp401WhoseBodyNamesTheField() throws IOException {
        EmailSignUpPresenter signUp = new EmailSignUpPresenter(new EmailSignUpUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<String> signedUp = new Seen<>();
        signUp.attachView(signedUp);
        signUp.signUp(DataGraph.USER_AGENT, "7", DataGraph.LOCALE, "Lee", "lee@example.com", "right");
        signedUp.last();
        EmailSignInPresenter signIn = new EmailSignInPresenter(new EmailSignInUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<EmailSignInResponseInfo> seen = new Seen<>();
        signIn.attachView(seen);
        signIn.signInWithEmail(DataGraph.USER_AGENT, "7", DataGraph.LOCALE, "lee@example.com", "wrong");

        RetrofitException e = (RetrofitException) seen.error;
        assertEquals(RetrofitException.Kind.HTTP, e.getKind());
        assertEquals(401, e.getResponse().code());
        // EmailLoginActivity reads the body to mark the password field.
        assertEquals("password", e.getErrorBodyAs(Map.class).get("title"));
        assertTrue(e.isRecoverableError());
    }

    @Test
    public void noServerIsANetworkError() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RetrofitException e = failureOf(service(ServiceGenerator.getInstance().build().newBuilder()
                .baseUrl("http://127.0.0.1:" + closedPort + "/")));

        assertEquals(RetrofitException.Kind.NETWORK, e.getKind());
        assertTrue(e.isRecoverableError());
    }

    @Test
    public void aPageThatIsNotJsonIsAJsonError() {
        // A 200 with an HTML page, as a captive portal or a proxy gives.
        OkHttpClient portal = new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("text/html"), "<html><body>Sign in to the Wi-Fi</body></html>"))
                .build()).build();
        RetrofitException e = failureOf(service(ServiceGenerator.getInstance().build().newBuilder().client(portal)));

        assertEquals(RetrofitException.Kind.JSON, e.getKind());
    }
}
