/*
 * Calls three helpers from com.torvario.lib directly. Zip.archiveFile writes a password-protected
 * archive next to a file, SoundPlay plays registered sounds through a SoundPool, and
 * Dialog.showConfirmDialog calls a method named by string on its activity once confirmed. The
 * archive is read back with zip4j, playback is observed through Robolectric's SoundPool shadow,
 * and the confirm callback is observed through a field on a test activity.
 */
package com.torvario.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;

import com.melvaza.shoppingcart.R;
import com.torvario.lib.file.Zip;
import com.torvario.lib.sound.SoundPlay;
import com.torvario.lib.view.Dialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The helper library, called as other code calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void archiveFileWritesAnEncryptedZip() throws Exception {
		File file = folder.newFile("list.sca");
		byte[] content = "0Milk\n1Bread\n".getBytes(StandardCharsets.UTF_8);
		Files.write(file.toPath(), content);

		Zip.archiveFile(file.getPath(), "secret");

		// The archive is expected beside the source under the source's name plus .zip, here
		// list.sca.zip, with its entry named list.sca and no directory.
		ZipFile zip = new ZipFile(file.getPath() + ".zip");
		assertTrue(zip.isEncrypted());
		zip.setPassword("secret");
		FileHeader header = zip.getFileHeader("list.sca");
		// AES would show 99 here
		assertEquals(Zip4jConstants.COMP_DEFLATE, header.getCompressionMethod());
		InputStream in = zip.getInputStream(header);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[256];
		// Copies the decrypted entry in 256-byte chunks until read returns -1, so the whole
		// content is compared.
		for (int n; (n = in.read(chunk)) != -1;) {
			out.write(chunk, 0, n);
		}
		assertArrayEquals(content, out.toByteArray());

		// no archive is made, and the caller is told
		File missing = new File(folder.getRoot(), "missing.sca");
		// A source that does not exist and a null password each end in a RuntimeException from
		// archiveFile.
		assertThrows(RuntimeException.class, () -> Zip.archiveFile(missing.getPath(), "secret"));
		File other = folder.newFile("other.sca");
		assertThrows(RuntimeException.class, () -> Zip.archiveFile(other.getPath(), null));
	}

	@Test
	public void soundPlaysAtTheMusicVolumeUntilSilenced() throws Exception {
		AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
		// The fraction is taken from the volume read back rather than 0.5, because integer
		// division can change it. For a maximum of 15, halving gives 7, so the fraction is 7/15,
		// about 0.467.
		float fraction = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SoundPlay sound = new SoundPlay(RuntimeEnvironment.getApplication());
		// soundPool is private and is reached by reflection, so renaming that field breaks this
		// test.
		Field pool = SoundPlay.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		ShadowSoundPool shadow = shadowOf((SoundPool) pool.get(sound));

		// R.raw.data serves only as a resource id, registered under sound id 1.
		sound.addSound(1, R.raw.data);
		sound.playSound(1);
		assertEquals(1, shadow.getResourcePlaybacks(R.raw.data).size());
		assertEquals(fraction, shadow.getResourcePlaybacks(R.raw.data).get(0).leftVolume, 0.001f);

		sound.setSoundState(false);
		sound.playSound(1);
		// The count is still one after setSoundState(false), so a silenced player plays nothing.
		assertEquals(1, shadow.getResourcePlaybacks(R.raw.data).size());
	}

	/**
	 * Public and static so that Robolectric can construct it as an activity without an enclosing
	 * instance. onConfirm is the method named in the dialog call.
	 */
	public static class Caller extends Activity {
		String received;

		public void onConfirm(String value) {
			received = value;
		}
	}

	@Test
	public void confirmCallsTheNamedMethod() {
		Caller caller = Robolectric.buildActivity(Caller.class).setup().get();

		Dialog.showConfirmDialog(caller, "onConfirm", "Title", "Sure?", "Yes", "No");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the click's posted work, including the named call, finish before the field
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(caller.received);
	}
}
