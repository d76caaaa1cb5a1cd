/*
 * Runs the plugin end to end on the stub server and checks the text players print. run feeds
 * scripted lines to Server.main on standard input, where join, hold and exp lines set up players
 * and any other line is a command sent by the player named first, or by the console. Server.main
 * returns only after delayed tasks finish, so their output is captured too.
 */
package me.Prirodex.EventSYS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class EventTest {

	/**
	 * Join lines give name, x y z, then permission nodes; ann stands at 1 64 2, where the warp
	 * tests expect teleports to land.
	 */
	static final String ADMIN = "join ann 1 64 2 EventSYS.ADMIN", USER = "join bob 5 70 5 EventSYS.USER";

	static String run(String... lines) throws Exception{
		// Utils.xpevent is static, so it survives between runs in one JVM; it is reset so each run
		// starts with the same state.
		Utils.xpevent = false;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try{
			Server.main(null);
		} finally{
			// System.out is restored even when main throws, so a failing run does not swallow
			// later test output.
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void adminAndUserHelp() throws Exception{
		assertEquals(9, run(ADMIN, "ann event").split("\n").length);
		assertEquals(3, run(USER, "bob event").split("\n").length);
	}

	@Test
	public void setWarpEndAndStatus() throws Exception{
		// cy warps after ann sets the warp, so cy lands on ann's spot 1 64 2, not on its own 0 0
		// 0.
		assertTrue(run(ADMIN, "join cy 0 0 0 EventSYS.ADMIN", "ann event set", "cy event warp").contains("[cy] teleport 1.0 64.0 2.0"));
		assertTrue(run(ADMIN, "ann event set", "ann event status").endsWith("[ann] »§eThere is an event warp set\n"));
		assertTrue(run(ADMIN, "ann event set", "ann event end", "ann event status").endsWith("no event warp set\n"));
	}

	@Test
	public void giveSoundJumpAndAuthor() throws Exception{
		assertTrue(run(ADMIN, USER, "hold ann DIAMOND 5", "ann event give").endsWith("[bob] §5Event»§eann §egave all players 5x DIAMOND\n[bob] receives 5 DIAMOND\n"));
		assertEquals("[ann] sound ENDERDRAGON_DEATH\n[bob] sound ENDERDRAGON_DEATH\n", run(ADMIN, USER, "ann event sound"));
		assertTrue(run(ADMIN, USER, "ann event jump").endsWith("air\n[bob] velocity 0.0 5.0 0.0\n[bob] fall distance -60.0\n"));
		assertEquals("[ann] §5Event» §eThis plugin was written by RiverFox\n", run(ADMIN, "ann event author"));
	}

	@Test
	public void doubleXp() throws Exception{
		assertTrue(run(ADMIN, USER, "ann event xp on", "bob event status").matches("(?s).*\\[bob] §5Event» §eann §eactivated.*XP is activated.*"));
		assertTrue(run(ADMIN, "ann event xp on", "ann event xp off", "ann event status").matches("(?s).*deactivated the double XP event.*XP is deactivated.*"));
		assertEquals("[bob] exp 5\n", run(USER, "exp bob 5"));
		assertTrue(run(ADMIN, USER, "ann event xp on", "exp bob 5").endsWith("[bob] exp 10\n"));
	}

	@Test
	public void userWarpComesThreeSecondsLater() throws Exception{
		long start = System.currentTimeMillis();
		assertTrue(run(ADMIN, USER, "ann event set", "bob event warp").endsWith("[bob] teleport 1.0 64.0 2.0\n[bob] §5Event» §eYou are now at the event location\n"));
		// At the stub scheduler's 50 ms a tick, 3000 ms is 60 ticks; the time is measured around
		// the whole run because main waits for delayed tasks.
		assertTrue(System.currentTimeMillis() - start >= 3000);
	}

	@Test
	public void warpWithNoWarpSet() throws Exception{
		assertEquals("[ann] §5Event» §eThere is no event warp set\n", run(ADMIN, "ann event warp"));
		assertTrue(run(USER, "bob event warp").endsWith("seconds\n[bob] §5Event» §eThere is no event set\n"));
	}

	@Test
	public void permissionRulesAndOtherXpWord() throws Exception{
		// The whole output is dee's one line, so an unknown xp word and eve's bare command with no
		// nodes print nothing.
		assertEquals("[dee] §5Event» §eEvent set\n", run("join dee 0 0 0 EventSYS.USER EventSYS.ADMIN", "join eve 0 0 0", "dee event xp maybe", "eve event", "dee event set"));
		assertEquals("[console] §5Event» §eOnly players can use this command\n", run("console event"));
	}
}
