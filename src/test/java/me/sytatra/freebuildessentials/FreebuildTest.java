/*
 * Runs the plug-in inside the stub server and checks its chat and console text. Each run feeds
 * lines as standard input to Bukkit.main, which enables the plug-in, plays the lines as typed
 * commands and then disables it, while standard output is captured. Every run starts with fresh
 * operators and online players.
 */
package me.sytatra.freebuildessentials;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class FreebuildTest
{
	private String output;

	/**
	 * Output is captured as UTF-8 so that § and umlauts compare exactly. The finally block
	 * restores the console even when main throws, but standard input is left pointing at the
	 * script.
	 */
	private void run(String... lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try
		{
			Bukkit.main(null);
		}
		finally
		{
			System.setOut(console);
		}
		output = buffer.toString("UTF-8");
	}

	private void shows(String... texts)
	{
		for (String text : texts)
		{
			assertTrue(output, output.contains(text));
		}
	}

	@Test
	public void loads() throws Exception
	{
		run();
		shows("[Freebuild] Plugin wurde erflogreich Aktiviert", "[Freebuild] Plugin wurde erfolgreich Deaktiviert");
	}

	@Test
	public void freebuild() throws Exception
	{
		run("bob freebuild");
		shows("[to bob] §3Dieses Plugin wurde programmiert von BuildMaster");
		// This runs after the script has ended and the plug-in is disabled, and it relies on the
		// static plug-in and command set that the last run left behind.
		assertTrue(Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "freebuild"));
	}

	@Test
	public void moboff() throws Exception
	{
		run("op alice", "alice moboff");
		shows("CONSOLE ran /difficulty 0", "[to alice] §5 [Freebuild] §3 Schwierigkeit auf §bPeaceful §3 gesetzt");
		// This is a new run, so alice is no longer an operator and output holds only this run's
		// text, which is why no difficulty line may appear.
		run("bob moboff");
		shows("[to bob] §4 Du hast nicht die benötigte permission: Freebuild.moboff");
		assertFalse(output.contains("difficulty"));
	}

	@Test
	public void mobon() throws Exception
	{
		run("op alice", "alice mobon", "alice mobon 1", "alice mobon 3", "bob mobon 2");
		shows("§3 Gebe entweder /mobon §2 1 §e 2 §3 oder §c 3 §3 ein", "/difficulty 1", "/difficulty 3",
				"[to bob] §4 Du hast nicht die benötigte permission: Freebuild.mobon");
		assertFalse(output.contains("difficulty 2"));
	}

	@Test
	public void dayAndNight() throws Exception
	{
		run("bob freebuild", "op alice", "alice day", "alice night");
		shows("CONSOLE ran /time set day", "[to bob] §5 [Freebuild] §3alice hat die Tageszeit auf Tag gesetzt",
				"CONSOLE ran /time set night", "[to bob] §5[Freebuild] §3alice hat die Tageszeit auf Nacht gesetzt");
	}

	@Test
	public void block() throws Exception
	{
		run("op alice", "alice block");
		shows("alice ran /setblock ~ ~-1 ~ minecraft:stone");
	}

	@Test
	public void creativeAndSurvival() throws Exception
	{
		run("op alice", "alice creative", "alice survival", "bob creative");
		shows("alice is now in game mode CREATIVE", "alice is now in game mode SURVIVAL");
		assertFalse(output.contains("bob is now"));
	}

	@Test
	public void fakeop() throws Exception
	{
		// bob types a command first so that he counts as online and fakeop finds him, while carol
		// never types anything and so hits the not-online branch.
		run("bob freebuild", "op alice", "alice fakeop", "alice fakeop carol", "alice fakeop bob");
		shows("[to alice] §5[Freebuild] §3Du musst einen namen angeben", "§3Dieser Spieler ist nicht online",
				"[to bob] §7[Server: bob wurde zum Operator ernannt]", "[to alice] §5[Freebuild]§3 Erfolgreich gesendet");
		assertFalse(output.contains("[to alice] §7"));
	}
}
