/*
 * Feeds the evaluation screen's photo grid from a list of AlbumPhoto entries. Type 3 entries
 * become an "add photo" cell wired to AddPhotoClickListener. Other entries get a recycled cell
 * that shows upload progress as a percent label and a shrinking mask. A delete button appears once
 * the entry is marked failed. ImageUploadTask and UploadResetRunnable change progress and failed
 * on these same entries and then call notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationImageAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * Replaced by the list passed to the constructor, which is shared with the caller rather than
	 * copied.
	 */
	private ArrayList items = new ArrayList();
	final WeShopEvaluationView evaluationView;
	public final Object getItem(int position)
	{
		return getEntry(position);
	}
	public EvaluationImageAdapter(WeShopEvaluationView evaluationView, ArrayList items)
	{
		this.evaluationView=evaluationView;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(this.evaluationView));
	}
	public final int getCount()
	{
		return this.items.size();
	}
	public final ArrayList getItems()
	{
		return this.items;
	}
	public final AlbumPhoto getEntry(int position)
	{
		return (AlbumPhoto)this.items.get(position);
	}
	public final long getItemId(int position)
	{
		return (long)position;
	}
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		AlbumPhoto photo = (AlbumPhoto)this.items.get(position);
		// A null entry returns whatever view was offered for recycling, which may itself be null.
		if (photo == null)
			return convertView;
		// type 3 is the "add photo" cell
		if (photo.type == 3)
		{
			View view = this.inflater.inflate(R.layout.weshoporder_evaluationaddphoto, null);
			ImageView imageView = (ImageView)view.findViewById(R.id.weshop_evaluationaddphoto_image);
			imageView.setImageResource(R.drawable.gallery_add_img);
			imageView.setOnClickListener(new AddPhotoClickListener(this));
			return view;
		}
		EvaluationHolder holder;
		View cell;
		// Only cells tagged with an EvaluationHolder are reused; the untagged "add photo" cell is
		// never recycled as a photo cell.
		if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof EvaluationHolder))
		{
			cell = convertView;
			holder = (EvaluationHolder)convertView.getTag();
		}
		else
		{
			holder = new EvaluationHolder(this);
			cell = this.inflater.inflate(R.layout.weshoporder_evaluationimageitem, null);
			holder.image = ((ImageView)cell.findViewById(R.id.weshoporder_itemimg));
			holder.percent = ((TextView)cell.findViewById(R.id.weshoporder_evaluationimageitem_percent));
			holder.mask = cell.findViewById(R.id.weshoporder_evaluationimageitem_mask);
			holder.delete = ((ImageView)cell.findViewById(R.id.weshoporder_evaluationimageitem_delete));
			cell.setTag(holder);
		}
		// Only type 1 entries load an image, keyed by imageId as text; other types keep whatever
		// image the recycled cell held.
		if (photo.type == 1)
			WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), ""+photo.imageId, holder.image, null, 0, 0, null, 5);
		if (photo.progress != 100)
		{
			holder.percent.setVisibility(View.VISIBLE);
			holder.mask.setVisibility(View.VISIBLE);
			holder.percent.setText(photo.progress+"%");
			try
			{
				// The mask covers the part still to upload: with an image height of 200 and
				// progress 30, the mask is 200*70/100 = 140. Layout params that are missing make
				// this throw, and the catch leaves the mask at its old height.
				holder.mask.getLayoutParams().height = holder.image.getLayoutParams().height * (100 - photo.progress) / 100;
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
		else
		{
			holder.percent.setVisibility(View.GONE);
			holder.mask.setVisibility(View.GONE);
		}
		// The delete listener is bound to this position each time the cell is drawn, so a recycled
		// cell never keeps an old index.
		if (photo.failed != 0)
		{
			holder.delete.setVisibility(View.VISIBLE);
			holder.delete.setOnClickListener(new DeletePhotoClickListener(this, position));
		}
		else
		{
			holder.delete.setVisibility(View.GONE);
		}
		return cell;
	}
}
