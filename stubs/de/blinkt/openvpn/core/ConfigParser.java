// Stand-in for the ConfigParser class of the de.blinkt.openvpn VPN library (an OpenVPN-for-Android
// fork that no registry serves): reads an OpenVPN client config into a VpnProfile. Handles the
// options the app's configs use (remote, proto, dev, auth-user-pass, ca and inline <tag> blocks);
// other options are kept but not used. Written from the app's caller (GetCaHandler), not from the
// library's source.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an OpenVPN client config in two calls, parseConfig and then convertProfile, into a
 * VpnProfile. Unlike the library's parser, which turns many more options (cipher, tls-auth, route
 * and others) into profile settings, this stub keeps every option but convertProfile reads only
 * dev, proto, remote, port, auth-user-pass and ca, so all other options leave the profile
 * unchanged.
 */
public class ConfigParser {

    public static class ConfigParseError extends Exception {
        private static final long serialVersionUID = 1L;

        public ConfigParseError(String message) {
            super(message);
        }
    }

    /** Each option name with the argument lists of its occurrences, in file order. */
    private final Map<String, List<List<String>>> options = new LinkedHashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
        String line;
        int lineNo = 0;
        while ((line = br.readLine()) != null) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1).trim();
                StringBuilder body = new StringBuilder();
                String inner;
                while (true) {
                    inner = br.readLine();
                    if (inner == null) throw new ConfigParseError("line " + lineNo + ": <" + tag + "> has no </" + tag + ">");
                    if (inner.trim().equals("</" + tag + ">")) break;
                    body.append(inner).append('\n');
                }
                add(List.of(tag, body.toString()));
                continue;
            }
            add(split(line, lineNo));
        }
    }

    private void add(List<String> args) {
        options.computeIfAbsent(args.get(0), k -> new ArrayList<>()).add(args);
    }

    /** Splits at blanks; double quotes group words, a backslash escapes the next character. */
    private static List<String> split(String line, int lineNo) throws ConfigParseError {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false, inWord = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\\' && i + 1 < line.length()) {
                cur.append(line.charAt(++i));
                inWord = true;
            } else if (c == '"') {
                quoted = !quoted;
                inWord = true;
            } else if (!quoted && Character.isWhitespace(c)) {
                if (inWord) out.add(cur.toString());
                cur.setLength(0);
                inWord = false;
            } else if (!quoted && !inWord && (c == '#' || c == ';')) {
                break; // comment after the arguments
            } else {
                cur.append(c);
                inWord = true;
            }
        }
        if (quoted) throw new ConfigParseError("line " + lineNo + ": unclosed quote");
        if (inWord) out.add(cur.toString());
        return out;
    }

    private List<String> last(String option) {
        List<List<String>> all = options.get(option);
        return all == null ? null : all.get(all.size() - 1);
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        List<String> dev = last("dev");
        if (dev != null && (dev.size() < 2 || !dev.get(1).startsWith("tun"))) {
            throw new ConfigParseError("only tun devices are supported, not: " + String.join(" ", dev));
        }
        boolean udp = isUdp(last("proto"), true);

        List<Connection> connections = new ArrayList<>();
        List<List<String>> remotes = options.get("remote");
        if (remotes != null) {
            for (List<String> remote : remotes) {
                if (remote.size() < 2) throw new ConfigParseError("remote without a server name");
                Connection c = new Connection();
                c.mServerName = remote.get(1);
                if (remote.size() > 2) c.mServerPort = remote.get(2);
                else if (last("port") != null && last("port").size() > 1) c.mServerPort = last("port").get(1);
                if (!c.hasValidPort()) throw new ConfigParseError("remote " + c.mServerName + ": bad port " + c.mServerPort);
                c.mUseUdp = remote.size() > 3 ? isUdp(List.of("proto", remote.get(3)), udp) : udp;
                connections.add(c);
            }
        }

        VpnProfile profile = new VpnProfile(connections.isEmpty() ? "imported profile" : connections.get(0).mServerName);
        profile.mConnections = connections.toArray(new Connection[0]);
        profile.mUseUdp = udp;
        if (!connections.isEmpty()) {
            profile.mServerName = connections.get(0).mServerName;
            profile.mServerPort = connections.get(0).mServerPort;
            profile.mUseUdp = connections.get(0).mUseUdp;
        }
        profile.mAuthUserPass = options.containsKey("auth-user-pass");
        List<String> ca = last("ca");
        if (ca != null && ca.size() > 1) profile.mCa = ca.get(1);
        return profile;
    }

    /** "proto udp|udp4|udp6|tcp|tcp-client|..."; def when the option is absent. */
    private static boolean isUdp(List<String> proto, boolean def) throws ConfigParseError {
        if (proto == null || proto.size() < 2) return def;
        String p = proto.get(1);
        if (p.startsWith("udp")) return true;
        if (p.startsWith("tcp")) return false;
        throw new ConfigParseError("unknown protocol: " + p);
    }
}
