/*
 * Robolectric tests cover small Android-bound helpers. NetworkTypeTracker maps the default
 * network's transports to a long code. OffloadSupport reads the audio offload support that the
 * platform reports. IntentInfoCreator reads a safe-parcel-encoded object. AsyncFetcher completes
 * its future on a background thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class AndroidFragmentsTest {

    /**
     * Builds a capabilities object that carries exactly the given transport types.
     */
    private static NetworkCapabilities transports(int... types) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int type : types) {
            shadowOf(capabilities).addTransportType(type);
        }
        return capabilities;
    }

    @Test
    public void networkTypeTrackerFollowsTheDefaultNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // fromContext registers a network callback, and the test drives the first registered one
        // by hand.
        NetworkTypeTracker tracker = NetworkTypeTracker.fromContext(app);
        ConnectivityManager.NetworkCallback callback =
                shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);

        // Cellular alone gives 0.
        callback.onCapabilitiesChanged(network, transports(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertEquals(0L, tracker.getTransportType());
        // Adding Wi-Fi to cellular gives 1, so Wi-Fi ranks above cellular.
        callback.onCapabilitiesChanged(network, transports(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI));
        assertEquals(1L, tracker.getTransportType());
        // With VPN present the code is 2 even alongside Wi-Fi, and losing the network gives -1.
        callback.onCapabilitiesChanged(network, transports(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN));
        assertEquals(2L, tracker.getTransportType());
        callback.onLost(network);
        assertEquals(-1L, tracker.getTransportType());
    }

    @Test
    public void offloadPresetFollowsTheAudioManager() {
        AudioFormat format = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_MP3).build();
        AudioAttributes attributes = new AudioAttributes.Builder().build();
        // While no support has been set, the shared UNSUPPORTED instance comes back.
        assertSame(OffloadSupportInfo.UNSUPPORTED, OffloadSupport.getOffloadPreset(format, attributes, true));

        // Once the shadow reports offload as supported for this format and these attributes, both
        // flags come back true.
        ShadowAudioSystem.setOffloadPlaybackSupport(format, attributes, AudioManager.PLAYBACK_OFFLOAD_SUPPORTED);
        OffloadSupportInfo info = OffloadSupport.getOffloadPreset(format, attributes, true);
        assertTrue(info.supported);
        assertTrue(info.gaplessSupported);
    }

    @Test
    public void intentInfoCreatorReadsASafeParcelSkippingUnknownFields() {
        Intent intent = new Intent("unnamed.ACTION");
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        // The header opens the object, and finishObjectHeader later writes its total length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        for (int id = 2; id <= 8; id++) {
            SafeParcelWriter.writeString(parcel, id, "s" + id, false);
        }
        // Field 42 is unknown to the creator. It sits among the known fields so that reading has
        // to skip it by its size and still find fields 9 to 11.
        SafeParcelWriter.writeInt(parcel, 42, 7);
        SafeParcelWriter.writeParcelable(parcel, 9, intent, 0, false);
        SafeParcelWriter.writeIBinder(parcel, 10, binder, false);
        SafeParcelWriter.writeBoolean(parcel, 11, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // The parcel is rewound so that reading starts at the header.
        parcel.setDataPosition(0);

        IntentInfo info = (IntentInfo) new IntentInfoCreator().createFromParcel(parcel);
        assertEquals(List.of("s2", "s3", "s4", "s5", "s6", "s7", "s8"),
                List.of(info.field2, info.field3, info.field4, info.field5, info.field6, info.field7, info.field8));
        assertEquals("unnamed.ACTION", info.intent.getAction());
        // A local Binder comes out of the parcel as the same instance.
        assertSame(binder, info.binder);
        assertTrue(info.flag);
    }

    @Test
    public void asyncFetcherCompletesItsFutureInTheBackground() throws Exception {
        ListenableFuture future = new AsyncFetcher().fetch(RuntimeEnvironment.getApplication(), 1);
        // The timeout makes a future that never completes fail the test instead of hanging it; a
        // completed fetch yields null.
        assertNull(future.get(5, TimeUnit.SECONDS));
    }
}
