/*
 * Drives Main through stub Bukkit and Towny classes. main enables the plugin on a folder under
 * target and prints run's verdict for each stdin line until input ends. run builds a stub player
 * and a command event and passes them to onPreProcess. If the event is not cancelled and the
 * command is xpcb, run also passes it to main.executor. The test rewrites config.yml after
 * enabling, then checks verdict letters and the printed output.
 */
package eu.jalredex.xpcommandblocker;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

// The server's part, for lines "player chunk [permission...] /command".
public class TestServer {
	public static void main(String[] args) {
		Main main = new Main();
		main.dataFolder = new File("target/plugins/xPCommandBlocker");
		main.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) System.out.println(run(main, in.nextLine()));
	}

	static String run(Main main, String line) {
		try {
			// For "carl 0,0 /xpcb", w is [carl 0,0, xpcb]; a line with no " /" throws here, and
			// run returns the exception text.
			String[] w = line.split(" /", 2), p = w[0].split(" "), cmd = w[1].split(" ");
			var e = new PlayerCommandPreprocessEvent();
			e.player = new Player(p[0], p[1], List.of(p).subList(2, p.length));
			e.message = "/" + w[1];
			main.onPreProcess(e);
			// For "dave 0,0 /xpcb reload" the executor gets args [reload]; a false result prints
			// the usage line, as Bukkit would.
			if (!e.cancelled && cmd[0].equalsIgnoreCase("xpcb") && !main.executor.onCommand(e.player, new Command(), "xpcb", Arrays.copyOfRange(cmd, 1, cmd.length)))
				e.player.sendMessage("Usage: /xpcb reload");
			return e.cancelled ? "cancelled" : "allowed";
		} catch (Exception ex) {
			return ex.toString();
		}
	}

	public void testRulesAndReload() throws IOException {
		Main main = new Main();
		main.dataFolder = Files.createTempDirectory("xpcb").toFile();
		main.onEnable();
		Files.writeString(new File(main.dataFolder, "config.yml").toPath(), "blocked-cmds: [spawn]\nembassy-bypass: false\nrestricted-message: '&cNo'\n");
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		String got = "";
		// The new config applies after /xpcb reload.
		for (String l : List.of("alice 5,5 /tp bob", "alice 5,5 /Essentials:TP", "alice 6,5 /home", "alice 0,0 /tp", "alice 7,5 /home", "alice 9,9 /tp",
				"alice 5,5 xpcb.bypass /tp", "alice 5,5 /spawn", "dave 0,0 /xpcb reload", "carl 0,0 /xpcb", "alice 7,5 /spawn", "alice 5,5 /tp"))
			got += run(main, l).charAt(0);
		// The expected tail is carl's usage line, then '&cNo' with & turned into §.
		assert got.equals("cccaaaaaaaca") && out.toString().endsWith("Usage: /xpcb reload\n\u00a7cNo\n") : got;
	}
}
