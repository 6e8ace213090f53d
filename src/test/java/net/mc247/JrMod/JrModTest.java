/*
 * Drives the JrMod commands through the stub server and checks what they print. Each test starts
 * with the config file deleted, standard output captured in a buffer and a fresh server holding
 * alice, bob and carol.
 */
package net.mc247.JrMod;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class JrModTest {

	private final Path config = Path.of("plugins/JrMod/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Removes any config a jreload test wrote, so it does not reach the next test.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, UTF_8));
		server = Server.start("alice", "bob", "carol:jrmod.unmutable");
	}

	// What the command prints when alice types it, colour codes left out.
	private String type(String command){
		out.reset();
		server.dispatchCommand(server.getPlayer("alice"), command);
		// Drops each § and the character after it, which are the colour codes ChatColor prints.
		return out.toString(UTF_8).replaceAll("\u00a7.", "");
	}

	@Test
	public void jmute(){
		assertTrue(type("jmute bob 5").contains("[to bob] [JrMod] alice has muted bob for 5 Minutes!"));
		assertTrue(type("jmute bob 5").contains("bob is already muted!"));
	}

	@Test
	public void jmuteRefuses(){
		assertTrue(type("jmute bob 7").contains("7 is not a valid mute time! [5, 10, 30]"));
		assertTrue(type("jmute dave 5").contains("dave is not online!"));
		assertTrue(type("jmute carol 5").contains("carol is not mutable by you!"));
		// The usage line follows because a false onCommand makes the server send the command's
		// usage.
		assertTrue(type("jmute bob").contains("Invalid number of arguments\n[to alice] /jmute PLAYER MINUTES"));
	}

	@Test
	public void junmute(){
		server.dispatchCommand(server.getConsoleSender(), "jmute bob 5");
		assertTrue(type("junmute bob").contains("[to bob] [JrMod] alice has unmuted bob"));
		type("jmute bob 5");
		server.dispatchCommand(server.getConsoleSender(), "junmute bob");
		assertTrue(type("junmute bob").contains("bob is not muted!"));
	}

	@Test
	public void jreload() throws Exception {
		assertTrue(type("jreload").contains("[JrMod] Configuration reloaded."));
		// After the reload 7 is the only valid time, and with broadcast off the next line expects
		// the mute to print nothing.
		Files.writeString(config, "jrmodprefix: Staff\nbroadcast: false\nmutes: [7]\n");
		assertTrue(type("jreload").contains("[Staff] Configuration reloaded."));
		assertEquals("", type("jmute bob 7"));
		assertTrue(type("jmute bob 7").contains("[Staff] bob is already muted!"));
	}
}
