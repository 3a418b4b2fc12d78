/*
 * Handles a set of chat commands for players. Each call to onCommand tests the command name in
 * turn, checks a per-command permission, and then changes the difficulty or time of day, places a
 * block, switches the sender's game mode or sends messages. Difficulty and time changes run as
 * console commands, while the block command runs as the player. Enabling and disabling only print
 * a line to standard output.
 */
package me.sytatra.freebuildessentials;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Freebuild extends JavaPlugin {
	
	@Override
	public void onEnable()
	{
		System.out.println("[Freebuild] Plugin wurde erflogreich Aktiviert");
	}
	@Override
	public void onDisable()
	{
		System.out.println("[Freebuild] Plugin wurde erfolgreich Deaktiviert");
	}
	 @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 
		 // Console and command-block senders are refused because every branch below casts to
		 // Player. Returning true keeps Bukkit from also printing the usage text.
		 if(!(sender instanceof Player))
		 {
			 sender.sendMessage("§4 Nur Spieler können diesen Befehl nutzen");
			 return true;
		 }
		 Player p = (Player) sender;
		 
		  if(cmd.getName().equalsIgnoreCase("Freebuild")) {
		  
		  p.isOp();
		  p.sendMessage("§3Dieses Plugin wurde programmiert von BuildMaster");
		 
		  return true;
		  }
		  
		  if(cmd.getName().equalsIgnoreCase("moboff")) {
		  if(p.hasPermission("Freebuild.moboff"))
		  {
			  // This goes through the console sender, so only the Freebuild.moboff node is checked
			  // and the player needs no right to the vanilla difficulty command.
			  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "difficulty 0");
			  p.sendMessage("§5 [Freebuild] §3 Schwierigkeit auf §bPeaceful §3 gesetzt");
			  System.out.println("[Freebuild] " + p.getName() + " hat die Schwierigkeit auf Peaceful gesetzt");
		  }
		  else
		  {
			  p.sendMessage("§4 Du hast nicht die benötigte permission: Freebuild.moboff");
		  }
		  
		  return true;
		  }
		  
		  if(cmd.getName().equalsIgnoreCase("mobon")) {
		  if(!p.hasPermission("Freebuild.mobon"))
		  {
			  p.sendMessage("§4 Du hast nicht die benötigte permission: Freebuild.mobon");
			  return true;
		  }
		  else
		  {
			  // With no argument a hint is shown, and args[0] is read only after this check, so an
			  // empty call cannot index past the array.
			  if(args.length == 0)
			  {
				  p.sendMessage("§5 [Freebuild] §3 Gebe entweder /mobon §2 1 §e 2 §3 oder §c 3 §3 ein ");
				  return true;
			  }
			  // Only the strings 1, 2 and 3 are accepted. Any other value, such as 4, skips every
			  // branch and reaches the final return false.
			  if(args[0].equalsIgnoreCase("1"))
			  {
				  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "difficulty 1");
				  p.sendMessage("§5[Freebuild]§3 Schwierigkeit auf §2Easy §3 gesetzt");
				  System.out.println("[Freebuild] " + p.getName() + " hat die Schwierigkeit auf Easy gesetzt");
				  return true;
			  }
			  if(args[0].equalsIgnoreCase("2"))
			  {
				  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "difficulty 2");
				  p.sendMessage("§5[Freebuild]§3 Schwierigkeit auf §eNormal §3 gesetzt");
				  System.out.println("[Freebuild] " + p.getName() + " hat die Schwierigkeit auf Normal gesetzt");
				  return true;
			  }
			  if(args[0].equalsIgnoreCase("3"))
			  {
				  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "difficulty 3");
				  p.sendMessage("§5[Freebuild]§3 Schwierigkeit auf §cHard §3 gesetzt");
				  System.out.println("[Freebuild] " + p.getName() + " hat die Schwierigkeit auf Hard gesetzt");
				  return true;
			  }
			  
		  }
		  }

		  if(cmd.getName().equalsIgnoreCase("day"))
		  {
			  // Without the permission no message is sent and control falls through to the final
			  // return false, as for night, block, creative and survival.
			  if(p.hasPermission("Freebuild.day"))
			  {
				  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "time set day");
				  p.sendMessage("§5[Freebuild]§3 Tageszeit auf §2 Tag §3 gesetzt");
				  Bukkit.broadcastMessage("§5 [Freebuild] §3" + p.getName() + " hat die Tageszeit auf Tag gesetzt");
				  return true;
			  }
		  }
		  if(cmd.getName().equalsIgnoreCase("night"))
		  {
			  if(p.hasPermission("Freebuild.night"))
			  {
				  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "time set night");
				  p.sendMessage("§5 [Freebuild]§3 Tageszeit auf §2 Nacht §3 gesetzt");
				  Bukkit.broadcastMessage("§5[Freebuild] §3" + p.getName() + " hat die Tageszeit auf Nacht gesetzt");
				  return true;
			  }
		  }
		  if(cmd.getName().equalsIgnoreCase("block"))
		  {
			  if(p.hasPermission("Freebuild.block"))
			  {
				  // This runs as the player rather than the console, so the player's own right to
				  // use setblock applies. The position ~ ~-1 ~ is the block directly below the
				  // player's position.
				  p.performCommand("setblock ~ ~-1 ~ minecraft:stone");
				  return true;
			  }
			  
		  }
		  if(cmd.getName().equalsIgnoreCase("creative"))
		  {
			  if(p.hasPermission("Freebuild.creative"))
			  {
				  p.setGameMode(GameMode.CREATIVE);
				  p.sendMessage("§5[Freebuild]§3 Du bist nun im Creativemode");
				  return true;
			  }
		  }
		  if(cmd.getName().equalsIgnoreCase("survival"))
		  {
			  if(p.hasPermission("Freebuild.survival"))
			  {
				  p.setGameMode(GameMode.SURVIVAL);
				  p.sendMessage("§5[Freebuild]§3 Du bist nun im Survivalmodus");
				  return true;
			  }
		  }
		  if(cmd.getName().equalsIgnoreCase("fakeop"))
		  {
			  // Unlike the other nodes, this permission has no Freebuild prefix.
			  if(p.hasPermission("fakeop"))
			  {
				  if(args.length == 0) 
				  {
					  p.sendMessage("§5[Freebuild] §3Du musst einen namen angeben");
					  return true;
				  }
				  // Two or more arguments match no branch and end at return false.
				  if(args.length == 1)
				  {
					  Player target = Bukkit.getPlayerExact(args[0]);
					  if(target == null)
					  {
						  p.sendMessage("§5[Freebuild] §3Dieser Spieler ist nicht online");
						  return true;
					  }
					  else
					  {
						  // Fake server notice shown only to the target player
						  target.sendMessage("§7[Server: " + args[0] + " wurde zum Operator ernannt]");
						  p.sendMessage("§5[Freebuild]§3 Erfolgreich gesendet");
						  return true;
					  }
				  }
			  }
		  }
		  // This is reached for any branch that did not return. Bukkit then shows the command's
		  // usage text from plugin.yml.
		  return false;
	  }
	
	
	
}
