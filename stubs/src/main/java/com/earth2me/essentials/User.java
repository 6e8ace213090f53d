// Replacement for Essentials' User: a player's mute, kept until the time it ends.
package com.earth2me.essentials;

public class User {

	long mutedUntil;

	public boolean isMuted(){
		return System.currentTimeMillis() < mutedUntil;
	}
}
