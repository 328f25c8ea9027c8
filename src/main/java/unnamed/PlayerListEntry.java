package unnamed;

import com.google.common.base.Objects;
import com.mojang.authlib.GameProfile;

public class PlayerListEntry {
    public final GameProfile profile;
    private GameType container;
    public int position;
    private boolean loading = false;

    ResourceLocation skin;
    ResourceLocation cape;
    String name;
    private TexturesInfo texturesInfo;
    private int skinState = 0;
    private int capeState = 0;
    private long skinCacheTime = 0;
    private long capeCacheTime = 0;
    private long profileCacheTime = 0;

    public PlayerListEntry(GameProfile gp){
        this.profile = gp;
    }

    /**
     * Takes its profile, container and position from the list entry.
     */
    public PlayerListEntry(PlayerListEntry mr){
        this.profile = mr.getProfile();
        this.container = mr.getContainer();
        this.position = mr.getPosition();
    }

    public GameProfile getProfile(){
        return profile;
    }

    public GameType getContainer(){
        return this.container;
    }

    public int getPosition(){
        return this.position;
    }

    protected void setContainer(GameType container){
        this.container = container;
    }

    protected void setPosition(int position){
        this.position = position;
    }

    public boolean hasSkinTexture()
    {
        return this.skin != null;
    }

    public String getName2(){
        // Without a stored name, a name derived from the profile id is used.
        return name == null ? DefaultSkins.getUsername(profile.getId()) : name;
    }

    public ResourceLocation getSkinTexture()
    {
        if (this.skin == null)
        {
            this.loadTextures();
        }

        // Falls back to a default skin derived from the profile id while no skin is set. If that
        // default is also null, firstNonNull throws.
        return (ResourceLocation)Objects.firstNonNull(this.skin, DefaultSkins.getDefaultSkin(this.profile.getId()));
    }

    public ResourceLocation getCapeTexture()
    {
        if (this.cape == null)
        {
            this.loadTextures();
        }
        // May return null when no cape has been set.
        return this.cape;
    }

    public Team getTexturesInfo()
    {
        return GameClient.getInstance().world.getScoreboard().getPlayerTeam(this.getProfile().getName());
    }

    /** Requests the profile's textures, at most once per instance. */
    protected void loadTextures()
    {
        synchronized(this)
        {
            // The flag is set before the request and never cleared here. A concurrent or repeated
            // call therefore adds no second request, and a load that fails is not retried.
            if (!this.loading)
            {
                this.loading = true;
                GameClient.getInstance().getSkinManager().loadProfileTextures(this.profile, new SkinLoadCallback(this), true);
            }
        }
    }

    public void setTexturesInfo(TexturesInfo texturesInfo){
        this.texturesInfo = texturesInfo;
    }

    public TexturesInfo getTexturesInfoValue(){
        return texturesInfo;
    }

    public int getSkinState(){
        return skinState;
    }

    public void setSkinState(int state){
        this.skinState = state;
    }

    public int getCapeState(){
        return this.capeState;
    }

    public void setCapeState(int state){
        this.capeState = state;
    }

    public long getSkinCacheTime(){
        return skinCacheTime;
    }

    public void setSkinCacheTime(long skinCacheTime){
        this.skinCacheTime = skinCacheTime;
    }

    public long getCapeCacheTime(){
        return this.capeCacheTime;
    }

    public void setCapeCacheTime(long time){
        this.capeCacheTime = time;
    }

    public long getProfileCacheTime(){
        return this.profileCacheTime;
    }

    public void setProfileCacheTime(long profileCacheTime) {
        this.profileCacheTime = profileCacheTime;
    }

    private ChatComponent displayName;
    private int lastHealth;
    private int displayHealth;
    private long lastHealthTime;
    private long healthBlinkTime;
    private long renderVisibilityId;

    public GameType getGameType() {
        return this.getContainer();
    }

    public void setGameType(GameType gameType) {
        this.setContainer(gameType);
    }

    /** The player's team on the client world's scoreboard, or null. */
    public Team getTeam() {
        return this.getTexturesInfo();
    }

    /** The skin model, "default" or "slim". */
    public String getSkinType() {
        return this.getName2();
    }

    /** The name shown in the player list, or null to show the profile name. */
    public ChatComponent getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(ChatComponent displayName) {
        this.displayName = displayName;
    }

    public int getLastHealth() {
        return this.lastHealth;
    }

    public void setLastHealth(int lastHealth) {
        this.lastHealth = lastHealth;
    }

    public int getDisplayHealth() {
        return this.displayHealth;
    }

    public void setDisplayHealth(int displayHealth) {
        this.displayHealth = displayHealth;
    }

    public long getLastHealthTime() {
        return this.lastHealthTime;
    }

    public void setLastHealthTime(long lastHealthTime) {
        this.lastHealthTime = lastHealthTime;
    }

    public long getHealthBlinkTime() {
        return this.healthBlinkTime;
    }

    public void setHealthBlinkTime(long healthBlinkTime) {
        this.healthBlinkTime = healthBlinkTime;
    }

    public long getRenderVisibilityId() {
        return this.renderVisibilityId;
    }

    public void setRenderVisibilityId(long renderVisibilityId) {
        this.renderVisibilityId = renderVisibilityId;
    }
}
