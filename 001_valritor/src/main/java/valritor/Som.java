package valritor;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Notice sound: plays notify.wav from the working directory, where the installer puts it.
 * Without the file or a sound device it stays quiet.
 */
public class Som {
	public void Toca() {
		try (AudioInputStream audio = AudioSystem.getAudioInputStream(new File("notify.wav"))) {
			Clip clip = AudioSystem.getClip();
			clip.open(audio);
			clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) clip.close(); });
			clip.start();
		} catch (Exception e) {
		}
	}
}
