// Stand-in for the Bukkit API and the Minecraft server, which no registry here serves: main loads the plug-in
// that plugin.yml names, then reads typed lines "op NAME" or "NAME COMMAND ARGS...". Vanilla commands are only printed.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	private static final CommandSender console = new CommandSender("CONSOLE");
	private static JavaPlugin plugin;
	private static Set<String> commands;
	private static Map<String, Player> online;

	public static void main(String[] args) throws Exception
	{
		commands = new HashSet<>();
		online = new LinkedHashMap<>();
		Set<String> operators = new HashSet<>();
		String main = null;
		boolean inCommands = false;
		Scanner yml = new Scanner(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		while (yml.hasNextLine())
		{
			String line = yml.nextLine();
			if (line.startsWith("main:"))
			{
				main = line.substring(5).trim();
			}
			if (!line.startsWith(" "))
			{
				inCommands = line.startsWith("commands:");
			}
			else if (inCommands)
			{
				commands.add(line.trim().replace(":", "").toLowerCase());
			}
		}
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			String[] words = in.nextLine().trim().split("\\s+", 2);
			if (words.length < 2)
			{
				continue;
			}
			if (words[0].equals("op"))
			{
				operators.add(words[1]);
			}
			else
			{
				online.computeIfAbsent(words[0], name -> new Player(name, operators)).performCommand(words[1]);
			}
		}
		plugin.onDisable();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ");
		String name = words[0].toLowerCase();
		if (commands.contains(name))
		{
			return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		// Any command not named in plugin.yml returns true here, unlike Bukkit, which returns
		// false when no command matches.
		System.out.println("[Server] " + sender.getName() + " ran /" + commandLine);
		return true;
	}

	public static CommandSender getConsoleSender()
	{
		return console;
	}

	public static void broadcastMessage(String message)
	{
		// Only players who have typed a line get the message, whereas Bukkit also shows broadcasts
		// on the console.
		for (Player player : online.values())
		{
			player.sendMessage(message);
		}
	}

	public static Player getPlayerExact(String name)
	{
		return online.get(name);
	}
}
