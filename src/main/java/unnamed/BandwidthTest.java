/*
 * Measures upload bitrate to each server of an ingest list in turn by streaming randomized video
 * frames through a Stream and recording the result in each server's bitrateKbps. The caller calls
 * initialize once, which swaps in this test's stream and stat callbacks and prepares video
 * parameters and frame buffers, then calls update repeatedly. Each update steps a state machine:
 * start a server's test, submit frames until a stop, a cancel or the time limit, stop the stream,
 * then move to the next server. When the test finishes or is cancelled, cleanup frees the buffers
 * and puts the previous callbacks back.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.FrameBuffer;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PixelFormat;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StartFlags;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.VideoParams;

public class BandwidthTest {
   protected BandwidthTestListener listener = null;
   protected Stream stream = null;
   protected IngestList ingestList = null;
   protected TestState state;
   /**
    * Time limit for each server's test; sendFrame stops submitting once this much time has
    * elapsed, and updateProgress divides by it.
    */
   protected long maxTestDurationMs;
   protected long statsIntervalMs;
   protected long bytesSent;
   protected RTMPState rtmpState;
   protected VideoParams videoParams;
   protected AudioParams audioParams;
   protected long startTimeMs;
   protected List frameBuffers;
   protected boolean connectingServer;
   protected IStreamCallbacks previousStreamCallbacks;
   protected IStatCallbacks previousStatCallbacks;
   protected IngestServer currentServer;
   protected boolean cancelRequested;
   protected boolean stopPending;
   /**
    * Index into the ingest list's servers; it is -1 until initialize sets it to 0.
    */
   protected int serverIndex;
   protected int frameIndex;
   /**
    * The bytesSent value at the last bitrate update, so the bitrate is only recomputed once more
    * bytes have gone out.
    */
   protected long lastBytesSent;
   protected float progress;
   protected float serverProgress;
   protected boolean streamStarted;
   protected boolean startInProgress;
   protected boolean stopped;
   protected IStreamCallbacks streamCallbacks;
   protected IStatCallbacks statCallbacks;

   public void setListener(BandwidthTestListener listener) {
      this.listener = listener;
   }

   public IngestServer getCurrentServer() {
      return this.currentServer;
   }

   public int getServerIndex() {
      return this.serverIndex;
   }

   public boolean isDone() {
      // True for Finished, Cancelled and Failed; update and cancel do nothing once this holds.
      return this.state == TestState.Finished?true:(this.state == TestState.Cancelled?true:this.state == TestState.Failed);
   }

   public float getServerProgress() {
      return this.serverProgress;
   }

   public BandwidthTest(Stream stream, IngestList ingestList) {
      this.state = TestState.Uninitalized;
      this.maxTestDurationMs = 8000L;
      this.statsIntervalMs = 2000L;
      this.bytesSent = 0L;
      this.rtmpState = RTMPState.Invalid;
      this.videoParams = null;
      this.audioParams = null;
      this.startTimeMs = 0L;
      this.frameBuffers = null;
      this.connectingServer = false;
      this.previousStreamCallbacks = null;
      this.previousStatCallbacks = null;
      this.currentServer = null;
      this.cancelRequested = false;
      this.stopPending = false;
      this.serverIndex = -1;
      this.frameIndex = 0;
      this.lastBytesSent = 0L;
      this.progress = 0.0F;
      this.serverProgress = 0.0F;
      this.streamStarted = false;
      this.startInProgress = false;
      this.stopped = false;
      // Both callback objects are built with a reference to this test.
      this.streamCallbacks = new BandwidthTestStreamCallbacks(this);
      this.statCallbacks = new BandwidthTestStatCallbacks(this);
      this.stream = stream;
      this.ingestList = ingestList;
   }

   public void initialize() {
      // Only acts from Uninitalized, so a second call after any state change does nothing.
      if(this.state == TestState.Uninitalized) {
         this.serverIndex = 0;
         this.cancelRequested = false;
         this.stopPending = false;
         this.streamStarted = false;
         this.startInProgress = false;
         this.stopped = false;
         // The previous callbacks are saved before being replaced, so that cleanup can restore
         // them.
         this.previousStatCallbacks = this.stream.getStatCallbacks();
         this.stream.setStatCallbacks(this.statCallbacks);
         this.previousStreamCallbacks = this.stream.getStreamCallbacks();
         this.stream.setStreamCallbacks(this.streamCallbacks);
         this.videoParams = new VideoParams();
         this.videoParams.targetFps = 60;
         this.videoParams.maxKbps = 3500;
         this.videoParams.outputWidth = 1280;
         this.videoParams.outputHeight = 720;
         this.videoParams.pixelFormat = PixelFormat.TTV_PF_BGRA;
         this.videoParams.encodingCpuUsage = EncodingCpuUsage.TTV_ECU_HIGH;
         this.videoParams.disableAdaptiveBitrate = true;
         this.videoParams.verticalFlip = false;
         this.stream.getDefaultParams(this.videoParams);
         this.audioParams = new AudioParams();
         this.audioParams.audioEnabled = false;
         this.audioParams.enableMicCapture = false;
         this.audioParams.enablePlaybackCapture = false;
         this.audioParams.enablePassthroughAudio = false;
         this.frameBuffers = Lists.newArrayList();

         // Random frames to send to each server
         for(int i = 0; i < 3; ++i) {
            // Each buffer holds 4 bytes per BGRA pixel; at 1280x720 that is 4 * 1280 * 720 =
            // 3,686,400 bytes.
            FrameBuffer buffer = this.stream.allocateFrameBuffer(4 * this.videoParams.outputWidth * this.videoParams.outputHeight);
            if(!buffer.getIsValid()) {
               // When an allocation fails, the buffers allocated so far are freed and the
               // callbacks restored before the test is marked Failed, which also makes isDone
               // true.
               this.cleanup();
               this.setState(TestState.Failed);
               return;
            }

            this.frameBuffers.add(buffer);
            this.stream.randomizeFrameBuffer(buffer);
         }

         this.setState(TestState.Starting);
         this.startTimeMs = System.currentTimeMillis();
      }
   }

   public void update() {
      if(!this.isDone() && this.state != TestState.Uninitalized && !this.startInProgress && !this.stopped) {
         // The state's ordinal indexes a lookup table that maps each state to one of the case
         // numbers below.
         switch(BandwidthTestSwitchMap.stateCases[this.state.ordinal()]) {
         case 1:
         case 2:
            if(this.currentServer != null) {
               // A server whose stop arrived while its start was still pending, or whose
               // connecting flag has been cleared, gets 0 kbps rather than a partial measurement.
               if(this.stopPending || !this.connectingServer) {
                  this.currentServer.bitrateKbps = 0.0F;
               }

               this.stopTest(this.currentServer);
            } else {
               this.startTimeMs = 0L;
               this.stopPending = false;
               this.connectingServer = true;
               // On the first pass, in Starting, index 0 from initialize is tested; later passes
               // advance first. With three servers that gives indices 0, 1 and 2, and index 3
               // leads to Finished.
               if(this.state != TestState.Starting) {
                  ++this.serverIndex;
               }

               if(this.serverIndex < this.ingestList.getServers().length) {
                  this.currentServer = this.ingestList.getServers()[this.serverIndex];
                  this.startServerTest(this.currentServer);
               } else {
                  this.setState(TestState.Finished);
               }
            }
            break;
         case 3:
         case 4:
            this.sendFrame(this.currentServer);
            break;
         case 5:
            this.setState(TestState.Cancelled);
         }

         // Progress is refreshed on every tick that gets past the guard, before the final-state
         // cleanup.
         this.updateProgress();
         if(this.state == TestState.Cancelled || this.state == TestState.Finished) {
            this.cleanup();
         }

      }
   }

   public void cancel() {
      // Cancelling only sets a flag and zeroes the current server's bitrate; sendFrame sees the
      // flag on a later update and ends that server's test.
      if(!this.isDone() && !this.cancelRequested) {
         this.cancelRequested = true;
         if(this.currentServer != null) {
            this.currentServer.bitrateKbps = 0.0F;
         }
      }

   }

   protected boolean startServerTest(IngestServer server) {
      this.connectingServer = true;
      this.bytesSent = 0L;
      this.rtmpState = RTMPState.Idle;
      this.currentServer = server;
      this.startInProgress = true;
      // ConnectingToServer is set before calling start, so listeners see it even when start fails
      // at once.
      this.setState(TestState.ConnectingToServer);
      if(ErrorCode.failed(this.stream.start(this.videoParams, this.audioParams, server, StartFlags.TTV_Start_BandwidthTest, true))) {
         this.startInProgress = false;
         this.connectingServer = false;
         // On a failed start the server is marked done, so the next update goes on to stop it and
         // move on.
         this.setState(TestState.DoneTestingServer);
         return false;
      } else {
         this.lastBytesSent = this.bytesSent;
         server.bitrateKbps = 0.0F;
         this.frameIndex = 0;
         return true;
      }
   }

   protected void stopTest(IngestServer server) {
      // A stop requested while start is still in progress is only recorded, and sendFrame then
      // ends the test.
      if(this.startInProgress) {
         this.stopPending = true;
      } else if(this.streamStarted) {
         this.stopped = true;
         ErrorCode errorcode = this.stream.stop(true);
         // When stop fails, the stop callback is run directly with success, so the test still
         // moves on as if the stream had stopped.
         if(ErrorCode.failed(errorcode)) {
            this.streamCallbacks.stopCallback(ErrorCode.TTV_EC_SUCCESS);
            System.out.println("Stop failed: " + errorcode.toString());
         }

         this.stream.pollStats();
      } else {
         // No stream was started, so the stop callback is run directly to end this server's test.
         this.streamCallbacks.stopCallback(ErrorCode.TTV_EC_SUCCESS);
      }
   }

   protected long getElapsedMs() {
      // Milliseconds since startTimeMs.
      return System.currentTimeMillis() - this.startTimeMs;
   }

   protected void updateProgress() {
      float elapsed = (float)this.getElapsedMs();
      switch(BandwidthTestSwitchMap.stateCases[this.state.ordinal()]) {
      case 1:
      case 3:
      case 6:
      case 7:
      case 8:
      case 9:
         this.serverProgress = 0.0F;
         break;
      case 2:
         this.serverProgress = 1.0F;
         break;
      default:
         // Fraction of the time limit used so far; for example, 4000 ms of 8000 ms gives 0.5.
         this.serverProgress = elapsed / (float)this.maxTestDurationMs;
      }

      switch(BandwidthTestSwitchMap.stateCases[this.state.ordinal()]) {
      case 7:
      case 8:
      case 9:
         this.progress = 1.0F;
         break;
      default:
         // Overall progress is (serverIndex + serverProgress) / server count; with 4 servers,
         // index 1 and serverProgress 0.5 this is (1 + 0.5) / 4 = 0.375.
         this.progress = (float)this.serverIndex / (float)this.ingestList.getServers().length;
         this.progress += this.serverProgress / (float)this.ingestList.getServers().length;
      }

   }

   protected boolean sendFrame(IngestServer server) {
      // Any of a pending stop, a cancel or reaching the time limit ends this server's test through
      // the else branch.
      if(!this.stopPending && !this.cancelRequested && this.getElapsedMs() < this.maxTestDurationMs) {
         if(!this.startInProgress && !this.stopped) {
            if(ErrorCode.failed(this.stream.submitVideoFrame((FrameBuffer)this.frameBuffers.get(this.frameIndex)))) {
               this.connectingServer = false;
               this.setState(TestState.DoneTestingServer);
               return false;
            }

            // Frames are reused round robin: 0, 1, 2, 0 and so on.
            this.frameIndex = (this.frameIndex + 1) % this.frameBuffers.size();
            this.stream.pollStats();
            if(this.rtmpState == RTMPState.SendVideo) {
               this.setState(TestState.TestingServer);
               if(this.getElapsedMs() > 0L && this.bytesSent > this.lastBytesSent) {
                  // bytes * 8 per millisecond gives kbit/s
                  server.bitrateKbps = (float)(8L * this.bytesSent) / (float)this.getElapsedMs();
                  this.lastBytesSent = this.bytesSent;
               }
            }
         }

         return true;
      } else {
         this.setState(TestState.DoneTestingServer);
         // Returns true here too; only a failed frame submission returns false.
         return true;
      }
   }

   protected void cleanup() {
      this.currentServer = null;
      // The list is set to null after freeing, so a second cleanup frees nothing twice.
      if(this.frameBuffers != null) {
         for(int i = 0; i < this.frameBuffers.size(); ++i) {
            ((FrameBuffer)this.frameBuffers.get(i)).free();
         }

         this.frameBuffers = null;
      }

      // The previous callbacks are restored only while this test's own callbacks are still
      // installed, so callbacks set by other code are not replaced.
      if(this.stream.getStatCallbacks() == this.statCallbacks) {
         this.stream.setStatCallbacks(this.previousStatCallbacks);
         this.previousStatCallbacks = null;
      }

      if(this.stream.getStreamCallbacks() == this.streamCallbacks) {
         this.stream.setStreamCallbacks(this.previousStreamCallbacks);
         this.previousStreamCallbacks = null;
      }

   }

   protected void setState(TestState state) {
      // Listeners are told only of real changes, and only when a listener has been set.
      if(state != this.state) {
         this.state = state;
         if(this.listener != null) {
            this.listener.onStateChanged(this, state);
         }
      }

   }
}
