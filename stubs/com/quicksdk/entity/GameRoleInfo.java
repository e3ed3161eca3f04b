// Stand-in for the channel SDK's role report: the role's server and level.
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID;
    private String gameRoleLevel;

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }
}
