package com.altazo.playfield.session;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * A session: its id, name and game, its host and its players in the order they joined. It travels
 * between peers as its manifest, a map in portable form.
 */
public class PFSession {

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String GAME_ID = "gameID";
    private static final String HOST_ID = "hostID";
    private static final String PLAYERS = "players";

    private final String instanceKey;
    private final String id;
    private final String name;
    private final String gameID;
    private final List<String> players = new LinkedList<>();
    private String hostID;

    /** A session read from a manifest. */
    public PFSession(String instanceKey, Map manifest) {
        this.instanceKey = instanceKey;
        id = (String) manifest.get(ID);
        name = (String) manifest.get(NAME);
        gameID = (String) manifest.get(GAME_ID);
        hostID = (String) manifest.get(HOST_ID);
        Object list = manifest.get(PLAYERS);
        if (list instanceof List) {
            for (Object player : (List<?>) list) {
                players.add(String.valueOf(player));
            }
        }
    }

    /** A new session hosted by hostID, its first player. */
    public PFSession(String instanceKey, String name, String gameID, String hostID) {
        this.instanceKey = instanceKey;
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.gameID = gameID;
        this.hostID = hostID;
        players.add(hostID);
    }

    public Map<String, Object> manifest() {
        Map<String, Object> manifest = new TreeMap<>();
        manifest.put(ID, id);
        if (name != null) {
            manifest.put(NAME, name);
        }
        if (gameID != null) {
            manifest.put(GAME_ID, gameID);
        }
        if (hostID != null) {
            manifest.put(HOST_ID, hostID);
        }
        manifest.put(PLAYERS, new LinkedList<>(players));
        return manifest;
    }

    public String getInstanceKey() {
        return instanceKey;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameID() {
        return gameID;
    }

    public String getHostID() {
        return hostID;
    }

    public void setHostID(String hostID) {
        this.hostID = hostID;
    }

    public List<String> getPlayers() {
        return players;
    }

    public void addPlayer(String playerId) {
        if (!players.contains(playerId)) {
            players.add(playerId);
        }
    }

    /** Removes the player; a session whose host leaves has no host until one is chosen. */
    public void removePlayer(String playerId) {
        players.remove(playerId);
        if (playerId != null && playerId.equals(hostID)) {
            hostID = null;
        }
    }

    /** The player to host next: the one who joined first, or null when none is left. */
    public String preferredHost() {
        return players.isEmpty() ? null : players.get(0);
    }
}
