// Stand-in for the Bukkit API, which no registry here serves: an operator holds every permission.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	private final Set<String> operators;

	public Player(String name, Set<String> operators)
	{
		super(name);
		this.operators = operators;
	}

	public boolean isOp()
	{
		return operators.contains(getName());
	}

	/**
	 * The name is ignored, unlike Bukkit's per-permission check.
	 */
	public boolean hasPermission(String permission)
	{
		return isOp();
	}

	public boolean performCommand(String command)
	{
		return Bukkit.dispatchCommand(this, command);
	}

	public void setGameMode(GameMode mode)
	{
		System.out.println("[Server] " + getName() + " is now in game mode " + mode);
	}
}
